/* Stand-in for AndEngine (GLES2 branch): an image source placed in a bitmap atlas. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
