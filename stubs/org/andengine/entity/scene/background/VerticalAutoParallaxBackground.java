/*
 * Stand-in for a vertical auto parallax background on AndEngine (GLES2 branch): its parallax
 * value advances by the given change per second. Nothing is drawn.
 */
package org.andengine.entity.scene.background;

public class VerticalAutoParallaxBackground extends VerticalParallaxBackground {
	private final float mParallaxChangePerSecond;

	public VerticalAutoParallaxBackground(final float pRed, final float pGreen, final float pBlue,
			final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		this.mParallaxValue += this.mParallaxChangePerSecond * pSecondsElapsed;
	}
}
