/* Stand-in for the pixel-perfect texture factory's tiled region: a plain tiled region. */
package com.qwerjk.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class PixelPerfectTiledTextureRegion extends TiledTextureRegion {
	public PixelPerfectTiledTextureRegion(final BitmapTextureAtlas pTexture, final int pTextureX, final int pTextureY,
			final int pSourceWidth, final int pSourceHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTextureX, pTextureY, pSourceWidth, pSourceHeight, pTileColumns, pTileRows);
	}
}
