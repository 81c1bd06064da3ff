/*
 * Shows a single tutorial image and, once it is built, asks TempleJump to show an interstitial ad
 * using the activity held by ResourcesManager. Pressing back returns to the menu scene through the
 * scene manager.
 */
package com.fenlenex.scene;

import com.fenlenex.base.BaseScene;
import com.fenlenex.base.SceneManeger;
import com.fenlenex.manager.ResourcesManager;
import com.fenlenex.temple.jump.TempleJump;

import org.andengine.entity.sprite.Sprite;

public class TutorialScene extends BaseScene {
	
	@Override
	public void createScene() {
		createBackground();
		TempleJump.showInterstitialAd(ResourcesManager.getInstance().activity);
		
	}

	@Override
	public void onBackKeyPressed() {
		SceneManeger.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneManeger.SceneType getSceneType() {
		return SceneManeger.SceneType.SCENE_TUTORIAL;
	}

	@Override
	public void disposeScene() {

	}

	private void createBackground() {

		// The image is placed at the origin with no scaling, so it covers as much of the camera as
		// its texture size allows.
		Sprite background = new Sprite(0f, 0f,
				ResourcesManager.tutorial_region, vbom);
		attachChild(background);
	}
}
