/* Stand-in for AndEngine (GLES2 branch): the texture manager. Nothing is drawn. */
package org.andengine.opengl.texture;

public class TextureManager {
}
