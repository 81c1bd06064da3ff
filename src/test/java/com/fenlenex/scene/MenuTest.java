/*
 * Launches the game and taps the main menu's buttons at fixed screen points, then checks which
 * scene becomes current, what each screen shows, the stored toggle values, the master volumes, the
 * ad status, the chooser intent and the exit dialog.
 */
package com.fenlenex.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import com.fenlenex.manager.ResourcesManager;
import com.fenlenex.temple.jump.TempleJump;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;

/** The splash, the main menu and the screens it opens. */
public class MenuTest extends GameTestCase {

	@Test
	public void launchShowsTheSplashThenTheMenu() {
		// Built without idling, so the splash is still the current scene.
		activity = Robolectric.buildActivity(TempleJump.class).setup().get();
		assertTrue(scene() instanceof SplashScene);
		assertSame(ResourcesManager.splash_region, ((Sprite) scene().getChildByIndex(0)).getTextureRegion());
		// The splash texture stays on the hardware until the menu replaces the splash.
		assertTrue(ResourcesManager.splashTextureAtlas.isLoadedToHardware());

		idle(2100);
		MainMenuScene menu = (MainMenuScene) scene();
		assertFalse(ResourcesManager.splashTextureAtlas.isLoadedToHardware());
		assertTrue(ResourcesManager.game_music_menu.isPlaying());
		// Child 1 of the menu is the player sprite, which starts at y 350.
		IEntity player = menu.getChildByIndex(1);
		assertEquals(350f, player.getY(), 0);

		// The temple reaches frame 1 after 4.4 s; the player then rises for 0.8 s and is removed.
		idle(4600);
		// 4.6 s is past 4.4 s but short of 5.2 s, so the player is rising and still attached.
		assertTrue(player.getY() < 350f);
		assertSame(menu, player.getParent());
		// 4.6 + 0.7 = 5.3 s, past 5.2 s, so the player has been removed.
		idle(700);
		assertEquals(null, player.getParent());
		assertFalse(player.isVisible());
		assertTrue(((Sprite) player).isDisposed());
		assertFalse("the menu itself stays", menu.isDisposed());
	}

	@Test
	public void playOpensTheGame() {
		launchToMenu();
		int clicks = ResourcesManager.button_pressed.getPlayCount();
		// The play button plays the click sound once.
		tap(659, 860);
		assertTrue(scene() instanceof GameScene);
		assertEquals(clicks + 1, ResourcesManager.button_pressed.getPlayCount());
		assertFalse(ResourcesManager.game_music_menu.isPlaying());
		// VIEWED means an ad was already loaded when play was pressed.
		assertEquals(TempleJump.AdStatus.VIEWED, TempleJump.mAdStatus);
	}

	@Test
	public void helpShowsTheTutorialAndBackReturns() {
		// Cleared so the status seen is the one the help button set.
		TempleJump.mAdStatus = null;
		launchToMenu();
		// (475, 1050) is the help button.
		tap(475, 1050);
		assertTrue(scene() instanceof TutorialScene);
		assertSame(ResourcesManager.tutorial_region, ((Sprite) scene().getChildByIndex(0)).getTextureRegion());
		// REQUESTED means no ad was loaded then, so a new one was requested.
		assertEquals(TempleJump.AdStatus.REQUESTED, TempleJump.mAdStatus);
		back();
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void scoreListsTheStoredScoresAndBackReturns() {
		store("First1", 900);
		store("Second1", 500);
		store("Third1", 120);
		launchToMenu();
		// (540, 950) opens the score list; children 2 to 4 hold the three stored scores in order.
		tap(540, 950);
		assertTrue(scene() instanceof HighScoreScene);
		assertEquals("900", ((Text) scene().getChildByIndex(2)).getText().toString());
		assertEquals("500", ((Text) scene().getChildByIndex(3)).getText().toString());
		assertEquals("120", ((Text) scene().getChildByIndex(4)).getText().toString());
		// (550, 699) is the score screen's back button.
		tap(550, 699);
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void rateUsOpensAChooserForTheStorePage() {
		launchToMenu();
		// (565, 1135) is rate us; it starts a chooser for result with request code 1000, wrapping
		// a view intent for the store page.
		tap(565, 1135);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertNotNull(started);
		assertEquals(1000, started.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
		Intent view = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.fenlenex.temple.jump",
				view.getData().toString());
	}

	@Test
	public void musicAndSoundTogglesFlipAndAreStored() {
		launchToMenu();
		// Child 8 is the music-on sprite, child 10 the sound-on sprite and child 7 the music-off
		// sprite.
		Sprite musicOn = (Sprite) scene().getChildByIndex(8);
		Sprite soundOn = (Sprite) scene().getChildByIndex(10);
		// (74, 1068) toggles music: each tap flips between 3, hidden and volume 0, and 1, shown
		// and volume 5.
		tap(74, 1068);
		assertEquals(3, stored("Music"));
		assertFalse(musicOn.isVisible());
		assertEquals(0f, activity.getMusicManager().getMasterVolume(), 0);
		tap(74, 1068);
		assertEquals(1, stored("Music"));
		assertTrue(musicOn.isVisible());
		assertEquals(5f, activity.getMusicManager().getMasterVolume(), 0);

		// (95, 973) toggles sound the same way, with the sound manager's volume.
		tap(95, 973);
		assertEquals(3, stored("Sound"));
		assertFalse(soundOn.isVisible());
		assertEquals(0f, activity.getSoundManager().getMasterVolume(), 0);
		tap(95, 973);
		assertEquals(1, stored("Sound"));
		assertEquals(5f, activity.getSoundManager().getMasterVolume(), 0);
	}

	@Test
	public void reopenedMenuRestoresTogglesThatAreOffAndFlipsFromThere() {
		// Both stored as off before launch, so the menu opens with them off.
		store("Music", 3);
		store("Sound", 3);
		launchToMenu();
		Sprite musicOn = (Sprite) scene().getChildByIndex(8);
		Sprite musicOff = (Sprite) scene().getChildByIndex(7);
		assertTrue(musicOff.isVisible());
		assertFalse(musicOn.isVisible());
		assertFalse(ResourcesManager.game_music_menu.isPlaying());
		assertEquals(0f, activity.getMusicManager().getMasterVolume(), 0);
		assertEquals(0f, activity.getSoundManager().getMasterVolume(), 0);

		tap(74, 1068);
		assertEquals(1, stored("Music"));
		assertTrue(musicOn.isVisible());
		assertTrue("the paused menu music plays again", ResourcesManager.game_music_menu.isPlaying());
		tap(95, 973);
		assertEquals(1, stored("Sound"));
		assertEquals(5f, activity.getSoundManager().getMasterVolume(), 0);
		tap(95, 973);
		assertEquals(3, stored("Sound"));
	}

	@Test
	public void backKeyAsksBeforeExiting() {
		launchToMenu();
		// Back on the menu opens the exit dialog; No closes it, Yes ends the process, which
		// ShadowProcess records.
		back();
		assertTrue(dialog().isShowing());
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog().isShowing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		back();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
