/*
 * Stand-in for AndEngine (GLES2 branch): a sprite that steps through the tiles of a tiled region
 * as time passes, telling its listener when the animation starts, changes frame, finishes a loop
 * and finishes. Nothing is drawn.
 */
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	public static final int LOOP_CONTINUOUS = -1;

	private final ITiledTextureRegion mTiledTextureRegion;
	/**
	 * No getter reads this tile index in this stub, unlike AndEngine, where the animated sprite is
	 * a tiled sprite that exposes its current tile index.
	 */
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mFrame;
	private int mLoopCount;
	private int mRemainingLoopCount;
	private float mFrameMilliseconds;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop, final IAnimationListener pAnimationListener) {
		// pLastTileIndex is ignored in this stub, which counts frames by the length of
		// pFrameDurations alone; AndEngine takes the frame range from the first and last tile
		// indices.
		this.start(pFrameDurations, pFirstTileIndex, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
	}

	/** Every tile for the same duration, played once and then again pLoopCount times. */
	public void animate(final long pFrameDurationEach, final int pLoopCount, final IAnimationListener pAnimationListener) {
		final long[] frameDurations = new long[this.mTiledTextureRegion.getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		this.start(frameDurations, 0, pLoopCount, pAnimationListener);
	}

	private void start(final long[] pFrameDurations, final int pFirstTileIndex, final int pLoopCount,
			final IAnimationListener pAnimationListener) {
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mCurrentTileIndex = pFirstTileIndex;
		this.mLoopCount = pLoopCount;
		this.mRemainingLoopCount = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mFrame = 0;
		this.mFrameMilliseconds = 0;
		this.mAnimationRunning = true;
		if (pAnimationListener != null) {
			pAnimationListener.onAnimationStarted(this, pLoopCount);
		}
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			this.mFrameMilliseconds += pSecondsElapsed * 1000;
			final IAnimationListener listener = this.mAnimationListener;
			while (this.mAnimationRunning && this.mFrameMilliseconds >= this.mFrameDurations[this.mFrame]) {
				this.mFrameMilliseconds -= this.mFrameDurations[this.mFrame];
				final int oldTileIndex = this.mCurrentTileIndex;
				this.mFrame++;
				if (this.mFrame == this.mFrameDurations.length) {
					if (this.mRemainingLoopCount == 0) {
						this.mAnimationRunning = false;
						if (listener != null) {
							listener.onAnimationFinished(this);
						}
						break;
					}
					if (this.mRemainingLoopCount > 0) {
						this.mRemainingLoopCount--;
					}
					this.mFrame = 0;
					if (listener != null) {
						listener.onAnimationLoopFinished(this, this.mRemainingLoopCount, this.mLoopCount);
					}
				}
				this.mCurrentTileIndex = this.mFirstTileIndex + this.mFrame;
				if (listener != null && oldTileIndex != this.mCurrentTileIndex) {
					listener.onAnimationFrameChanged(this, oldTileIndex, this.mCurrentTileIndex);
				}
			}
		}
		super.onUpdate(pSecondsElapsed);
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
