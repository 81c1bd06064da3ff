/*
 * A store scene with no content: it builds nothing, ignores the back key and only reports
 * SCENE_STORE to the scene manager.
 */
package com.fenlenex.scene;

import com.fenlenex.base.BaseScene;
import com.fenlenex.base.SceneManeger;

public class StoreScene extends BaseScene {

	@Override
	public void createScene() {

	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneManeger.SceneType getSceneType() {
		return SceneManeger.SceneType.SCENE_STORE;
	}

	@Override
	public void disposeScene() {

	}
}
