/*
 * Stand-in for AndEngine (GLES2 branch): packs the regions, largest side first, into the atlas by
 * splitting its free space in two around each one placed, with the given spacing between them.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class BlackPawnTextureAtlasBuilder<S, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
	private final int mTextureAtlasBorderSpacing;
	private final int mTextureAtlasSourceSpacing;
	private final int mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing,
			final int pTextureAtlasSourcePadding) {
		this.mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		this.mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	/**
	 * Unlike AndEngine, whose builder takes bitmap sources, adds them to the atlas and reports
	 * each place through a location callback, this stub takes TextureRegion objects and sets their
	 * positions directly.
	 */
	@Override
	public void build(final T pTextureAtlas, final List<TextureRegion> pTextureRegions)
			throws TextureAtlasBuilderException {
		final List<TextureRegion> textureRegions = new ArrayList<TextureRegion>(pTextureRegions);
		textureRegions.sort(Comparator.comparingDouble(
				(TextureRegion pRegion) -> Math.max(pRegion.getSourceWidth(), pRegion.getSourceHeight())).reversed());
		final int border = this.mTextureAtlasBorderSpacing;
		final int extra = 2 * this.mTextureAtlasSourcePadding + this.mTextureAtlasSourceSpacing;
		final Node root = new Node(border, border, pTextureAtlas.getWidth() - 2 * border + this.mTextureAtlasSourceSpacing,
				pTextureAtlas.getHeight() - 2 * border + this.mTextureAtlasSourceSpacing);
		for (final TextureRegion textureRegion : textureRegions) {
			final Node node = root.insert((int) Math.ceil(textureRegion.getSourceWidth()) + extra,
					(int) Math.ceil(textureRegion.getSourceHeight()) + extra);
			if (node == null) {
				throw new TextureAtlasBuilderException("Could not build: not all sources fit into the atlas.");
			}
			textureRegion.setTexturePosition(node.mX + this.mTextureAtlasSourcePadding, node.mY + this.mTextureAtlasSourcePadding);
		}
	}

	private static final class Node {
		private final int mX;
		private final int mY;
		private final int mWidth;
		private final int mHeight;
		private Node mChildA;
		private Node mChildB;
		private boolean mOccupied;

		Node(final int pX, final int pY, final int pWidth, final int pHeight) {
			this.mX = pX;
			this.mY = pY;
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		Node insert(final int pWidth, final int pHeight) {
			if (this.mChildA != null) {
				final Node node = this.mChildA.insert(pWidth, pHeight);
				return node != null ? node : this.mChildB.insert(pWidth, pHeight);
			}
			if (this.mOccupied || pWidth > this.mWidth || pHeight > this.mHeight) {
				return null;
			}
			if (pWidth == this.mWidth && pHeight == this.mHeight) {
				this.mOccupied = true;
				return this;
			}
			if (this.mWidth - pWidth > this.mHeight - pHeight) {
				this.mChildA = new Node(this.mX, this.mY, pWidth, this.mHeight);
				this.mChildB = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
			} else {
				this.mChildA = new Node(this.mX, this.mY, this.mWidth, pHeight);
				this.mChildB = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
			}
			return this.mChildA.insert(pWidth, pHeight);
		}
	}
}
