/*
 * Before each test, GameScene's static counters and pause flag are reset and an accelerometer is
 * added to the shadow sensor manager; each test then launches TempleJump itself. Touches go to the
 * activity's content view and the back key to the activity, and dialogs are answered by clicking a
 * button of the latest one. Robolectric's main looper only moves forward through idle, so the
 * splash timer, scene changes and answers take effect only after a helper idles.
 */
package com.fenlenex.scene;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenlenex.base.BaseScene;
import com.fenlenex.base.SceneManeger;
import com.fenlenex.temple.jump.TempleJump;
import com.fenlenex.utility.Utility;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/** Launches the game and acts on it as a player does: touches, the back key, dialogs and time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	protected TempleJump activity;

	@Before
	public void resetGame() {
		// These fields are static on GameScene and outlive a test, so they are zeroed before each
		// one.
		GameScene.monsterScore = 0;
		GameScene.diamondScore = 0;
		GameScene.ispausePressed = false;
		// Without an accelerometer, getDefaultSensor finds none and tilt cannot be sent.
		shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	protected static SensorManager sensorManager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Starts the game and waits past the splash: the menu shows. */
	protected void launchToMenu() {
		activity = Robolectric.buildActivity(TempleJump.class).setup().get();
		// 2100 ms passes the 2 s splash timer, so the menu has replaced the splash.
		idle(2100);
	}

	protected GameScene play() {
		launchToMenu();
		// (659, 860) is the menu's play button.
		tap(659, 860);
		return (GameScene) scene();
	}

	/** A game whose bricks carry no monster, so nothing ends it by chance. */
	protected GameScene playWithoutMonsters() {
		GameScene game = play();
		for (Brick brick : game.brickObjects) {
			if (brick.monsterSprite != null) {
				brick.removeMonsterBody();
			}
		}
		return game;
	}

	protected static BaseScene scene() {
		return SceneManeger.getInstance().getCurrentScene();
	}

	protected static void idle(long milliseconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	protected void touch(int action, float x, float y) {
		// Touches go to the first child of the content view, where the activity's view sits.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// Down and up share one time stamp; the last 0 is the meta state.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// 20 ms lets the touch be handled before the test checks the result.
		idle(20);
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(20);
	}

	protected static AlertDialog dialog() {
		// The most recent dialog Robolectric recorded.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	protected static void answer(int button) {
		dialog().getButton(button).performClick();
		idle(20);
	}

	protected int stored(String key) {
		// Reads through the activity, so it needs a launched game.
		return Utility.getPreferencesScore(key, activity);
	}

	protected void store(String key, int value) {
		// Writes through the application, so it works before the activity is launched.
		Utility.savePreferencesScore(key, value, RuntimeEnvironment.getApplication());
	}
}
