/*
 * Stand-in for AndEngine (GLES2 branch): a sprite that shows its pressed region while held down
 * and calls its listener when a touch that went down on it is lifted inside it. Nothing is drawn.
 */
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends Sprite {
	private final ITextureRegion mPressedTextureRegion;
	private final OnClickListener mOnClickListener;
	private boolean mPressed;

	public ButtonSprite(final float pX, final float pY, final ITextureRegion pNormalTextureRegion,
			final ITextureRegion pPressedTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager,
			final OnClickListener pOnClickListener) {
		super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager);
		this.mPressedTextureRegion = pPressedTextureRegion;
		this.mOnClickListener = pOnClickListener;
	}

	@Override
	public ITextureRegion getTextureRegion() {
		return this.mPressed ? this.mPressedTextureRegion : super.getTextureRegion();
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			this.mPressed = true;
		} else if (!pSceneTouchEvent.isActionMove()) {
			final boolean clicked = this.mPressed && pSceneTouchEvent.isActionUp()
					&& this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			this.mPressed = false;
			if (clicked && this.mOnClickListener != null) {
				this.mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}
		return true;
	}

	public interface OnClickListener {
		void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
