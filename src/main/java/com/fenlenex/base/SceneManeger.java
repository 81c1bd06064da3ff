/*
 * Keeps the one scene manager and the scene now on screen, which is the scene that receives the
 * back key. Each load method asks ResourcesManager to load that screen's resources, builds the new
 * scene, and passes it to setScene, which disposes the old scene before the engine switches to the
 * new one. The splash is built differently: it is made during engine start-up and handed to the
 * engine's create-scene callback, so it must exist before any other load call.
 */
package com.fenlenex.base;

import com.fenlenex.manager.ResourcesManager;
import com.fenlenex.scene.GameOverScene;
import com.fenlenex.scene.GameScene;
import com.fenlenex.scene.HighScoreScene;
import com.fenlenex.scene.MainMenuScene;
import com.fenlenex.scene.SplashScene;
import com.fenlenex.scene.TutorialScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Loads each screen's resources, makes its scene and sets it on the engine. The scene last set is
 * the current one, which gets the back key.
 */
public class SceneManeger {

	private static final SceneManeger INSTANCE = new SceneManeger();

	/**
	 * Null until createSplashScene runs, so setScene cannot be the first call.
	 */
	private BaseScene currentScene;

	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_GAME, SCENE_TUTORIAL, SCENE_HIGHSCORE, SCENE_STORE
	}

	public static SceneManeger getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	/**
	 * The old scene is disposed first, then becomes unreachable through the manager, and only then
	 * does the engine draw the new one.
	 */
	private void setScene(Engine engine, BaseScene scene) {
		currentScene.disposeScene();
		currentScene = scene;
		engine.setScene(scene);
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashResources();
		// No earlier scene exists to dispose, so the field is set directly.
		currentScene = new SplashScene();
		pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
	}

	public void loadMenuScene(Engine mEngine) {
		ResourcesManager.getInstance().loadMenuResources();
		setScene(mEngine, new MainMenuScene());
	}

	public void loadGameScenes(Engine mEngine) {
		ResourcesManager.getInstance().loadGameResources();
		setScene(mEngine, new GameScene());
	}

	public void loadtutorialScene(Engine mEngine) {
		ResourcesManager.getInstance().loadTutorialResources();
		setScene(mEngine, new TutorialScene());
	}

	public void loadHighScoreScene(Engine mEngine) {
		ResourcesManager.getInstance().loadHighScoreResources();
		setScene(mEngine, new HighScoreScene());
	}

	/**
	 * Unlike the other screens, this one loads no resources of its own.
	 */
	public void loadGameOverScene(Engine mEngine) {
		setScene(mEngine, new GameOverScene());
	}
}
