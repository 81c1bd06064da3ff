/*
 * Stand-in for AndEngine (GLES2 branch): makes regions from PNG assets under a static base path.
 * A region takes the real size of its PNG; a missing asset throws. Nothing is drawn.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
			final Context pContext, final String pAssetPath) {
		final int[] size = readPNGSize(pContext, sAssetBasePath + pAssetPath);
		final TextureRegion textureRegion = new TextureRegion(pBuildableBitmapTextureAtlas, 0, 0, size[0], size[1]);
		pBuildableBitmapTextureAtlas.addTextureRegionToPlace(textureRegion);
		return textureRegion;
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final int[] size = readPNGSize(pContext, sAssetBasePath + pAssetPath);
		final TiledTextureRegion tiledTextureRegion = new TiledTextureRegion(pBuildableBitmapTextureAtlas, 0, 0, size[0],
				size[1], pTileColumns, pTileRows);
		pBuildableBitmapTextureAtlas.addTextureRegionToPlace(tiledTextureRegion);
		return tiledTextureRegion;
	}

	/** The width and height from the PNG's header; throws when the asset is missing. */
	public static int[] readPNGSize(final Context pContext, final String pAssetPath) {
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			final DataInputStream data = new DataInputStream(in);
			data.readFully(new byte[16]);
			return new int[] { data.readInt(), data.readInt() };
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + pAssetPath, e);
		}
	}
}
