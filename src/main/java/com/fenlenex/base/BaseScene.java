package com.fenlenex.base;

import com.fenlenex.manager.ResourcesManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Every screen of the game. The handles come from ResourcesManager, so prepareManager must have
 * run; the constructor builds the scene through createScene.
 */
public abstract class BaseScene extends Scene {

	protected Engine engine;
	protected BaseGameActivity activity;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;

	public BaseScene() {
		ResourcesManager resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManeger.SceneType getSceneType();

	public abstract void disposeScene();
}
