/* Stand-in for AndEngine (GLES2 branch): the vertex buffer manager. Nothing is drawn. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
