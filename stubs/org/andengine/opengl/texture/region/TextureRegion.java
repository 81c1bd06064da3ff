/* Stand-in for AndEngine (GLES2 branch): a region of a texture atlas, with its source's size. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {
	private final BitmapTextureAtlas mTexture;
	private float mTextureX;
	private float mTextureY;
	private final float mSourceWidth;
	private final float mSourceHeight;

	public TextureRegion(final BitmapTextureAtlas pTexture, final float pTextureX, final float pTextureY,
			final float pSourceWidth, final float pSourceHeight) {
		this.mTexture = pTexture;
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
		this.mSourceWidth = pSourceWidth;
		this.mSourceHeight = pSourceHeight;
	}

	/** The size of the whole source image in the atlas. */
	public float getSourceWidth() {
		return this.mSourceWidth;
	}

	public float getSourceHeight() {
		return this.mSourceHeight;
	}

	public void setTexturePosition(final float pTextureX, final float pTextureY) {
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
	}

	@Override
	public float getWidth() {
		return this.mSourceWidth;
	}

	@Override
	public float getHeight() {
		return this.mSourceHeight;
	}
}
