/* Stand-in for AndEngine (GLES2 branch): a typeface at a size. Loading only marks it loaded. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final Typeface mTypeface;
	private final float mSize;
	private boolean mLoaded;

	public Font(final Typeface pTypeface, final float pSize) {
		this.mTypeface = pTypeface;
		this.mSize = pSize;
	}

	public float getSize() {
		return this.mSize;
	}

	public void load() {
		this.mLoaded = true;
	}
}
