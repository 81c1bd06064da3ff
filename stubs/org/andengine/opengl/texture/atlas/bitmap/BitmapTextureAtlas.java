/*
 * Stand-in for AndEngine (GLES2 branch): a texture atlas of a fixed size; a source placed in it
 * must fit inside. Loading only marks it loaded. Nothing is drawn.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/** Places a region's source at its texture position; throws when it does not fit. */
	public void addTextureAtlasSource(final TextureRegion pTextureRegion, final int pTextureX, final int pTextureY) {
		if (pTextureX < 0 || pTextureY < 0 || pTextureX + pTextureRegion.getSourceWidth() > this.mWidth
				|| pTextureY + pTextureRegion.getSourceHeight() > this.mHeight) {
			throw new IllegalArgumentException("Source does not fit into the " + this.mWidth + "x" + this.mHeight + " atlas");
		}
		pTextureRegion.setTexturePosition(pTextureX, pTextureY);
	}

	public void load() {
		this.mLoadedToHardware = true;
	}

	public void unload() {
		this.mLoadedToHardware = false;
	}

	public boolean isLoadedToHardware() {
		return this.mLoadedToHardware;
	}
}
