/*
 * Starts the game activity under Robolectric and prints the scene manager's current scene, with
 * its direct children, twice: right after setup, then after the main looper has run 2.5 seconds
 * further. Nothing is asserted; the printed lines are the result.
 */
package com.fenlenex.temple.jump;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenlenex.base.BaseScene;
import com.fenlenex.base.SceneManeger;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: launches the game on its host and runs it from the splash to the menu. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() {
		Robolectric.buildActivity(TempleJump.class).setup();
		show("Launched");
		// Moves the paused main looper's clock forward 2500 ms and runs each posted task that
		// falls due in that span, in time order.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		show("After 2.5 s");
	}

	/**
	 * Prints direct children only. The current scene must not be null, or the first call on it
	 * throws.
	 */
	private static void show(String when) {
		BaseScene scene = SceneManeger.getInstance().getCurrentScene();
		System.out.println(when + ": " + scene.getSceneType() + " (" + scene.getClass().getSimpleName() + ")");
		for (int i = 0; i < scene.getChildCount(); i++) {
			IEntity child = scene.getChildByIndex(i);
			System.out.println("  " + child.getClass().getSimpleName() + " at " + child.getX() + "," + child.getY()
					+ (child instanceof Text ? " \"" + ((Text) child).getText() + "\"" : "")
					+ (child.isVisible() ? "" : " (hidden)"));
		}
	}
}
