/*
 * Stand-in for the pixel-perfect texture factory: a tiled region made from a PNG strip under its
 * own static base path, placed at the given position of an atlas it must fit into.
 */
package com.qwerjk.andengine.opengl.texture.region;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

public class PixelPerfectTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static PixelPerfectTiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY,
			final int pTileColumns, final int pTileRows) {
		final int[] size = BitmapTextureAtlasTextureRegionFactory.readPNGSize(pContext, sAssetBasePath + pAssetPath);
		final PixelPerfectTiledTextureRegion region = new PixelPerfectTiledTextureRegion(pBitmapTextureAtlas, pTextureX,
				pTextureY, size[0], size[1], pTileColumns, pTileRows);
		pBitmapTextureAtlas.addTextureAtlasSource(region, pTextureX, pTextureY);
		return region;
	}
}
