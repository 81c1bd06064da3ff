/* Stand-in for AndEngine (GLES2 branch): a region cut into columns and rows of equal tiles. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final float pTextureX, final float pTextureY,
			final float pSourceWidth, final float pSourceHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTextureX, pTextureY, pSourceWidth, pSourceHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	@Override
	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	/**
	 * Unlike AndEngine, which keeps a current tile index and returns that tile's size, this stub
	 * always returns one even share of the source.
	 */
	@Override
	public float getWidth() {
		return this.getSourceWidth() / this.mTileColumns;
	}

	@Override
	public float getHeight() {
		return this.getSourceHeight() / this.mTileRows;
	}
}
