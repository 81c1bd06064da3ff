/*
 * Ends real games either by moving the player's body below the screen or onto a monster's body,
 * then letting the world step, and checks the scores shown, sounds, music and HUD afterwards. The
 * replay, menu and exit buttons are tapped at fixed points. The ranking into First1, Second1 and
 * Third1 is also driven directly through ScoreList2, without playing.
 */
package com.fenlenex.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Process;

import com.fenlenex.manager.ResourcesManager;
import com.fenlenex.utility.ScoreList2;
import com.fenlenex.utility.Utility;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** The end of a game, its screen and buttons, and the stored top three. */
public class GameOverTest extends GameTestCase {

	private GameOverScene fallBelowTheScreen(GameScene game) {
		// 45 metres is 1440 pixels at 32 pixels per metre, below the 1280-pixel-high camera; 32 ms
		// of steps let the game notice.
		game.body.setTransform(game.body.getPosition().x, 45f, 0);
		idle(32);
		return (GameOverScene) scene();
	}

	/**
	 * In the game-over scene, child 5 holds this game's score and child 6 the best score.
	 */
	private static String text(GameOverScene over, int index) {
		return ((Text) over.getChildByIndex(index)).getText().toString();
	}

	@Test
	public void fallingBelowTheScreenEndsTheGameWithTheScore() {
		store("First1", 250);
		GameScene game = playWithoutMonsters();
		GameScene.monsterScore = 300;
		GameScene.diamondScore = 2;
		int deaths = ResourcesManager.playerDied.getPlayCount();
		GameOverScene over = fallBelowTheScreen(game);
		// myscore is monsterScore plus ten per diamond: 300 + 2 × 10 = 320, which beats the stored
		// 250 and so also shows as best.
		assertEquals(320, GameOverScene.myscore);
		assertEquals("320", text(over, 5));
		assertEquals("best score", "320", text(over, 6));
		// Game over stops the game music, plays the death sound and hides the HUD.
		assertFalse(ResourcesManager.game_music.isPlaying());
		assertTrue(ResourcesManager.playerDied.getPlayCount() > deaths);
		assertFalse(GameScene.hud.isVisible());
	}

	@Test
	public void aLowerScoreShowsTheStoredBest() {
		store("First1", 900);
		GameScene game = playWithoutMonsters();
		GameScene.monsterScore = 100;
		GameOverScene over = fallBelowTheScreen(game);
		assertEquals("100", text(over, 5));
		// 100 is below the stored 900, so the best score stays 900.
		assertEquals("900", text(over, 6));
	}

	@Test
	public void touchingAMonsterEndsTheGame() {
		GameScene game = play();
		// Monsters are placed at random, so up to 50 fresh games are started until brick 1 carries
		// one.
		for (int i = 0; i < 50 && game.brickObjects.get(1).bodyMonster == null; i++) {
			game = play();
		}
		// Puts the player 2.5 metres, 80 pixels, above the monster body's centre.
		game.body.setTransform(game.brickObjects.get(1).bodyMonster.getPosition().x,
				game.brickObjects.get(1).bodyMonster.getPosition().y - 2.5f, 0);
		idle(32);
		assertTrue(scene() instanceof GameOverScene);
	}

	@Test
	public void replayAndMenuZeroTheCountersAndStoreTheTopThree() {
		GameScene game = playWithoutMonsters();
		GameScene.monsterScore = 700;
		fallBelowTheScreen(game);
		// (385, 785) is the replay button; (385, 905) below it is the menu button.
		tap(385, 785);
		assertTrue(scene() instanceof GameScene);
		assertNotSame(game, scene());
		assertEquals(0, GameScene.monsterScore);
		// The 700 was stored when the game ended, and survives replay zeroing the counters.
		assertEquals(700, stored("First1"));

		GameScene.diamondScore = 5;
		fallBelowTheScreen((GameScene) scene());
		tap(385, 905);
		assertTrue(scene() instanceof MainMenuScene);
		assertEquals(0, GameScene.diamondScore);
		assertEquals(700, stored("First1"));
		// The second game scores 0 + 5 × 10 = 50, below 700, so it takes Second1.
		assertEquals(50, stored("Second1"));
	}

	@Test
	public void exitAsksBeforeEndingTheProcessAndKeepsTheScore() {
		GameScene game = playWithoutMonsters();
		GameScene.monsterScore = 700;
		fallBelowTheScreen(game);
		tap(625, 995);
		// The exit button asks first; No leaves the process running.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		tap(625, 995);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// The score was stored at game over, so exiting keeps it.
		assertEquals(700, stored("First1"));
	}

	/**
	 * Sets myscore directly and runs the ranking without a game, then reads the three slots back.
	 */
	private static int[] topThreeAfter(int score) {
		Context context = RuntimeEnvironment.getApplication();
		GameOverScene.myscore = score;
		ScoreList2.UpdateScore(context);
		return new int[] { Utility.getPreferencesScore("First1", context), Utility.getPreferencesScore("Second1", context),
				Utility.getPreferencesScore("Third1", context) };
	}

	@Test
	public void theTopThreeKeepTheirOrderTiesRankHigherAndLowScoresDrop() {
		topThreeAfter(300);
		topThreeAfter(100);
		// 200 falls between 300 and 100, so it takes second and 100 moves to third.
		assertArrayEquals(new int[] { 300, 200, 100 }, topThreeAfter(200));
		assertArrayEquals("a tie counts as higher", new int[] { 300, 200, 200 }, topThreeAfter(200));
		assertArrayEquals("under third is dropped", new int[] { 300, 200, 200 }, topThreeAfter(150));
		// 400 takes first; 300 and the first 200 shift down and the other 200 drops out.
		assertArrayEquals(new int[] { 400, 300, 200 }, topThreeAfter(400));
		// 250 beats the third 200 but not 300, so only third changes.
		assertArrayEquals(new int[] { 400, 300, 250 }, topThreeAfter(250));
	}
}
