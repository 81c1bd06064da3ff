/* Stand-in for AndEngine (GLES2 branch): something updated with the elapsed seconds. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
