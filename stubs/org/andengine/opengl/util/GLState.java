/* Stand-in for AndEngine (GLES2 branch): the OpenGL state. Nothing is drawn. */
package org.andengine.opengl.util;

public class GLState {
}
