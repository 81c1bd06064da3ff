/* Stand-in for AndEngine (GLES2 branch): the font manager. Nothing is drawn. */
package org.andengine.opengl.font;

public class FontManager {
}
