/* Stand-in for AndEngine (GLES2 branch): indices into a coordinate pair. */
package org.andengine.util;

public class Constants {
	public static final int VERTEX_INDEX_X = 0;
	public static final int VERTEX_INDEX_Y = 1;
}
