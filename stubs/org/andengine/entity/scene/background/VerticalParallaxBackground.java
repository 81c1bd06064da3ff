/*
 * Stand-in for a vertical parallax background on AndEngine (GLES2 branch): keeps its layers and
 * its parallax value. Nothing is drawn.
 */
package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class VerticalParallaxBackground extends Background {
	private final ArrayList<VerticalParallaxEntity> mParallaxEntities = new ArrayList<VerticalParallaxEntity>();
	protected float mParallaxValue;

	public VerticalParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachVerticalParallaxEntity(final VerticalParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	public boolean detachVerticalParallaxEntity(final VerticalParallaxEntity pParallaxEntity) {
		return this.mParallaxEntities.remove(pParallaxEntity);
	}

	/** One layer: an entity that moves with the parallax value times its factor. */
	public static class VerticalParallaxEntity {
		private final float mParallaxFactor;
		private final IEntity mEntity;
		private final float mSpacing;

		public VerticalParallaxEntity(final float pParallaxFactor, final IEntity pEntity) {
			this(pParallaxFactor, pEntity, 0);
		}

		public VerticalParallaxEntity(final float pParallaxFactor, final IEntity pEntity, final float pSpacing) {
			this.mParallaxFactor = pParallaxFactor;
			this.mEntity = pEntity;
			this.mSpacing = pSpacing;
		}
	}
}
