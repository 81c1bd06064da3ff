/* Stand-in for AndEngine (GLES2 branch): the scene that the camera holds over the game. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
