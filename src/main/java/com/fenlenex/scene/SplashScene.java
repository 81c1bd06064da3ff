/*
 * Fills the scene with one sprite drawn from the splash region at the top-left corner; it ignores
 * the back key and frees nothing, because the splash texture is unloaded by the activity after the
 * menu appears.
 */
package com.fenlenex.scene;

import com.fenlenex.base.BaseScene;
import com.fenlenex.base.SceneManeger;
import com.fenlenex.manager.ResourcesManager;

import org.andengine.entity.sprite.Sprite;

/**
 * The splash image at the origin, shown while the game starts.
 */
public class SplashScene extends BaseScene {

	@Override
	public void createScene() {
		// createScene runs from the BaseScene constructor, after vbom is set there.
		attachChild(new Sprite(0, 0, ResourcesManager.splash_region, vbom));
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManeger.SceneType getSceneType() {
		return SceneManeger.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
	}
}
