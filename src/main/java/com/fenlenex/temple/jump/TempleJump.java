/*
 * Runs AndEngine's start-up in order: engine options with the fixed camera, then ResourcesManager
 * set up with the engine, activity, camera and vertex buffer manager, then the splash scene, then
 * a one-shot timer that brings in the menu. It also keeps static interstitial ad state: loadAds
 * makes and loads a new ad, showInterstitialAd either shows it or requests another on the UI
 * thread, and mAdStatus records which happened.
 */
package com.fenlenex.temple.jump;

import android.app.Activity;
import android.view.KeyEvent;

import ads.InterstitialAd;

import com.fenlenex.base.SceneManeger;
import com.fenlenex.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The start: builds the 768 x 1280 portrait engine, shows the splash, then the main menu, and
 * passes the back key to the current scene.
 */
public class TempleJump extends BaseGameActivity {

	public static final int CAMERA_WIDTH = 768;
	public static final int CAMERA_HEIGHT = 1280;

	public enum AdStatus {
		REQUESTED, VIEWED
	}

	/**
	 * Null until showInterstitialAd runs; VIEWED after a loaded ad was shown, REQUESTED after a
	 * new load was asked for instead.
	 */
	public static AdStatus mAdStatus;
	private static InterstitialAd interstitialAd;

	private Camera camera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument makes the engine full screen; the ratio policy keeps the 768 to 1280
		// shape on any display.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Must run before any scene is built, because the BaseScene constructor reads its handles
		// from ResourcesManager.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManeger.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// The splash stays for 2 s, then the menu replaces it and the splash texture is freed.
		mEngine.registerUpdateHandler(new TimerHandler(2f, false, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Removes the finished timer from the engine's update list.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManeger.getInstance().loadMenuScene(mEngine);
				// The splash texture is freed only after the menu is set, so the splash scene is
				// never drawn without it.
				ResourcesManager.getInstance().unloadSplashResources();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The current scene decides what back does; returning true keeps Android from
			// finishing the activity.
			SceneManeger.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void startAccel(IAccelerationListener listener) {
		// The engine delivers accelerometer readings to the listener, with this activity as the
		// context.
		mEngine.enableAccelerationSensor(this, listener);
	}

	public static void loadAds(Activity activity) {
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.loadAd();
	}

	/** Shows the loaded interstitial; without one, a new one is requested. */
	public static void showInterstitialAd(final Activity activity) {
		// Posting to the UI thread lets this be called from other threads, such as the engine's.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (interstitialAd != null && interstitialAd.isLoaded()) {
					interstitialAd.show();
					mAdStatus = AdStatus.VIEWED;
				} else {
					loadAds(activity);
					mAdStatus = AdStatus.REQUESTED;
				}
			}
		});
	}
}
