/*
 * Plays real games through the activity and checks the game scene by what appears on screen, in
 * the physics world and in GameScene's static counters. Where a monster placed at random could end
 * the game early, monsters are removed first, or fresh games are started until one sits where
 * needed. The private addDiamond method and the physics world field are reached by reflection, and
 * time is moved on with idle, often in 16 ms frames until a condition holds.
 */
package com.fenlenex.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;

import com.badlogic.gdx.math.Vector2;
import com.fenlenex.manager.ResourcesManager;
import com.fenlenex.utility.Utility;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.VerticalAutoParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensorManager;

/** The game scene: its world, landings, bullets, diamonds and tilt. */
public class GameTest extends GameTestCase {

	/**
	 * HUD children 2 and 3 are the monster score and diamond score texts.
	 */
	private static Text hudText(int index) {
		return (Text) GameScene.hud.getChildByIndex(index);
	}

	/**
	 * Counts scene children that are animated sprites drawn from one of the three diamond regions.
	 */
	private static int diamonds(GameScene game) {
		int count = 0;
		for (int i = 0; i < game.getChildCount(); i++) {
			Object region = game.getChildByIndex(i) instanceof AnimatedSprite
					? ((AnimatedSprite) game.getChildByIndex(i)).getTextureRegion() : null;
			count += region == ResourcesManager.diamondRed_TextureRegion || region == ResourcesManager.diamondBlue_TextureRegion
					|| region == ResourcesManager.diamondPink_TextureRegion ? 1 : 0;
		}
		return count;
	}

	@Test
	public void gameStartsWithHudWorldBricksAndMusic() {
		// Music 1 means on and 3 off, the values the menu toggle stores.
		store("Music", 1);
		GameScene game = playWithoutMonsters();
		assertTrue(GameScene.hud.isVisible());
		assertSame(GameScene.hud, activity.getEngine().getCamera().getHUD());
		assertTrue(GameScene.hud.getChildByIndex(1) instanceof ButtonSprite);
		assertEquals("0", hudText(2).getText().toString());
		assertEquals("0", hudText(3).getText().toString());
		assertEquals(5, game.brickObjects.size());
		assertSame(game, game.player.getParent());
		assertTrue(game.getBackground() instanceof VerticalAutoParallaxBackground);
		assertTrue(ResourcesManager.game_music.isPlaying());
		// With music on, the music manager's master volume is 5.
		assertEquals(5f, activity.getMusicManager().getMasterVolume(), 0);
		assertTrue(shadowOf(sensorManager()).getListeners().size() >= 2);

		// 3100 ms is just past one 3 s period, so exactly one diamond is on the scene.
		idle(3100);
		assertEquals("a diamond every 3 s", 1, diamonds(game));
	}

	@Test
	public void gameMusicIsSilentWhenMusicIsOff() {
		store("Music", 3);
		play();
		assertEquals(0f, activity.getMusicManager().getMasterVolume(), 0);
	}

	@Test
	public void landingOnABrickJumpsScoresAndMovesTheBricksDown() {
		GameScene game = playWithoutMonsters();
		Brick first = game.brickObjects.get(0);
		Brick second = game.brickObjects.get(1);
		// Tag 2 on bar1 makes this brick's bar breakable, so landing on it replaces the brick.
		second.bar1.setTag(2);
		// Steps in 16 ms frames, at most 200 of them (3.2 s), until the first landing scores.
		for (int i = 0; i < 200 && GameScene.monsterScore == 0; i++) {
			idle(16);
		}
		// One landing is worth 100.
		assertEquals(100, GameScene.monsterScore);
		assertEquals("100", hudText(2).getText().toString());
		float y = first.bar1.getY();
		idle(500);
		// Within 0.5 s of a landing the bricks have moved more than 100 pixels down.
		assertTrue("bricks move down", first.bar1.getY() > y + 100);
		assertFalse("a breakable bar is replaced after a landing", game.brickObjects.contains(second));

		// Up to 300 frames (4.8 s) for the lowest brick to pass below the screen.
		for (int i = 0; i < 300 && game.brickObjects.contains(first); i++) {
			idle(16);
		}
		assertFalse("a brick below the screen is replaced", game.brickObjects.contains(first));
		// The list stays at five bricks, and the replacement goes above the rest: a smaller y is
		// higher on screen.
		assertEquals(5, game.brickObjects.size());
		float top = game.brickObjects.get(3).bar1.getY();
		assertTrue(game.brickObjects.get(4).bar1.getY() < top);
	}

	@Test
	public void aBrickBelowTheScreenGoesWithItsMonster() {
		GameScene game = play();
		// Fresh games, up to 50, until the lowest brick carries a monster.
		for (int i = 0; i < 50 && game.brickObjects.get(0).monsterSprite == null; i++) {
			game = play();
		}
		Brick first = game.brickObjects.get(0);
		AnimatedSprite monster = first.monsterSprite;
		// Monsters on the other four bricks are removed so none ends the game while waiting.
		for (Brick brick : game.brickObjects.subList(1, 5)) {
			if (brick.monsterSprite != null) {
				brick.removeMonsterBody();
			}
		}
		for (int i = 0; i < 300 && game.brickObjects.contains(first); i++) {
			idle(16);
		}
		assertFalse(game.brickObjects.contains(first));
		// Replacing the brick detaches its monster sprite and clears its bar.
		assertEquals(null, monster.getParent());
		assertEquals(null, first.bar1);
	}

	@Test
	public void firstGroundContactIsAMegaJump() {
		GameScene game = playWithoutMonsters();
		float lastY = game.player.getY();
		// Frames run while y grows, the player falling; the loop stops on the first frame where y
		// shrinks, the bounce off the ground.
		for (int i = 0; i < 100 && game.player.getY() >= lastY; i++) {
			lastY = game.player.getY();
			idle(16);
		}
		assertTrue(game.player.getY() > 1000);
		// A negative y velocity is upward; the ground bounce is about 18 m/s, the same as a red
		// diamond's jump.
		assertEquals(-18f, game.body.getLinearVelocity().y, 1f);
	}

	@Test
	public void aTapAwayFromThePlayerFiresABulletThatLeavesTheScreen() {
		GameScene game = playWithoutMonsters();
		// (700, 600) lies right of and above the player, so the bullet flies with positive x and
		// negative y velocity.
		tap(700, 600);
		assertEquals(1, game.bulletsobject.size());
		BulletFire bullet = game.bulletsobject.get(0);
		assertSame(game, bullet.bullet.getParent());
		Vector2 velocity = bullet.bodyBullet.getLinearVelocity();
		assertTrue(velocity.x > 0 && velocity.y < 0);
		// Within 1 s the bullet leaves the screen, is taken off the list and has its sprite field
		// cleared.
		idle(1000);
		assertTrue(game.bulletsobject.isEmpty());
		assertEquals(null, bullet.bullet);

		tap(game.player.getX() + 100, game.player.getY() + 100);
		assertTrue("a tap on the player fires nothing", game.bulletsobject.isEmpty());
	}

	@Test
	public void aBulletAtATargetBelowStillFliesUpward() {
		GameScene game = playWithoutMonsters();
		// y 1270 is at the bottom of the 1280-pixel camera, below the player.
		tap(700, 1270);
		Vector2 velocity = game.bulletsobject.get(0).bodyBullet.getLinearVelocity();
		assertTrue(velocity.x > 0);
		assertTrue(velocity.y < 0);
	}

	@Test
	public void aBulletKillsTheMonsterItReaches() {
		GameScene game = play();
		Brick target = null;
		// Fresh games, up to 50, until some brick's monster is on screen, at y 0 or below it on
		// the screen.
		for (int i = 0; i < 50 && target == null; i++) {
			for (Brick brick : game.brickObjects) {
				if (brick.monsterSprite != null && brick.monsterSprite.getY() >= 0 && target == null) {
					target = brick;
				}
			}
			if (target == null) {
				game = play();
			}
		}
		int deaths = ResourcesManager.monsterDied.getPlayCount();
		AnimatedSprite monster = target.monsterSprite;
		// Taps the centre of the monster sprite; 300 ms gives the bullet time to reach it.
		tap(monster.getX() + monster.getWidth() / 2, monster.getY() + monster.getHeight() / 2);
		idle(300);
		assertEquals(null, target.monsterSprite);
		assertEquals(null, target.bodyMonster);
		assertEquals(null, monster.getParent());
		assertTrue(ResourcesManager.monsterDied.getPlayCount() > deaths);
	}

	private IEntity diamondAtThePlayer(GameScene game, PixelPerfectTiledTextureRegion region, int tag) throws Exception {
		return diamondBelowThePlayer(game, 80, region, tag);
	}

	private IEntity diamondBelowThePlayer(GameScene game, int below, PixelPerfectTiledTextureRegion region, int tag)
			throws Exception {
		// addDiamond is private, so reflection calls it with x, y, texture region and tag.
		Method diamond = GameScene.class.getDeclaredMethod("addDiamond", int.class, int.class,
				PixelPerfectTiledTextureRegion.class, int.class);
		diamond.setAccessible(true);
		Vector2 feet = game.body.getPosition();
		// Metres times 32 give pixels, and 31 is taken off so the diamond's centre, 31 pixels in
		// from its corner, sits at the feet: feet at (12, 30) metres with below 80 give a corner
		// at (353, 1009).
		diamond.invoke(game, (int) (feet.x * 32) - 31, (int) (feet.y * 32) + below - 31, region, tag);
		// addDiamond attaches the sprite last, so the last child is the new diamond.
		IEntity sprite = game.getChildByIndex(game.getChildCount() - 1);
		idle(32);
		return sprite;
	}

	@Test
	public void diamondsGiveJumpsOrPoints() throws Exception {
		GameScene game = playWithoutMonsters();
		// Tag 2, blue, adds one diamond to the score; tag 1, red, gives an 18 m/s jump and tag 3,
		// pink, a 12 m/s jump, and neither of those two scores.
		IEntity blue = diamondAtThePlayer(game, ResourcesManager.diamondBlue_TextureRegion, 2);
		assertEquals(1, GameScene.diamondScore);
		assertEquals("1", hudText(3).getText().toString());

		diamondAtThePlayer(game, ResourcesManager.diamondRed_TextureRegion, 1);
		assertEquals(-18f, game.body.getLinearVelocity().y, 1f);
		// One second passes so the pink jump is measured apart from the red one.
		idle(1000);
		diamondAtThePlayer(game, ResourcesManager.diamondPink_TextureRegion, 3);
		assertEquals(-12f, game.body.getLinearVelocity().y, 1f);
		assertEquals(1, GameScene.diamondScore);

		// A touched diamond is hidden at once but detached only when its animation ends, which 3.1
		// s covers.
		assertFalse(blue.isVisible());
		idle(3100);
		assertEquals("a diamond goes when its animation ends", null, blue.getParent());
	}

	@Test
	public void theTouchedDiamondGoesAndCountsOnce() throws Exception {
		GameScene game = playWithoutMonsters();
		IEntity blue = diamondAtThePlayer(game, ResourcesManager.diamondBlue_TextureRegion, 2);
		// A pink diamond 500 pixels lower, which the player must not reach.
		IEntity later = diamondBelowThePlayer(game, 500, ResourcesManager.diamondPink_TextureRegion, 3);
		// Lifting the body 5 metres, 160 pixels, moves the player off the blue diamond before
		// returning to it.
		game.body.setTransform(game.body.getPosition().x, game.body.getPosition().y - 5, 0);
		idle(32);
		// (corner + 31) / 32 turns the sprite's corner in pixels back into its centre in metres;
		// touching it again must not count twice.
		game.body.setTransform((blue.getX() + 31) / 32, (blue.getY() + 31) / 32 - 2.5f, 0);
		idle(32);
		assertEquals(1, GameScene.diamondScore);
		assertFalse(blue.isVisible());
		assertTrue(later.isVisible());
	}

	@Test
	public void tiltSetsSidewaysGravityUnlessFaceDown() throws Exception {
		GameScene game = playWithoutMonsters();
		// mPhysicsWorld is private, so reflection reads it.
		Field field = GameScene.class.getDeclaredField("mPhysicsWorld");
		field.setAccessible(true);
		PhysicsWorld world = (PhysicsWorld) field.get(game);
		ShadowSensorManager sensors = shadowOf(sensorManager());
		Sensor accelerometer = sensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// An x reading of 1.5 with z at 9 gives a gravity x of 13.5, nine times the reading, while
		// y stays at Earth's standard 9.80665.
		sensors.sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { 1.5f, 0f, 9f }).setTimestamp(1).build());
		assertEquals(13.5f, world.getGravity().x, 0.001f);
		assertEquals(9.80665f, world.getGravity().y, 0.001f);

		// With z at -2, the device face down, the reading is ignored and gravity x keeps 13.5.
		sensors.sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { -1f, 0f, -2f }).setTimestamp(2).build());
		assertEquals(13.5f, world.getGravity().x, 0.001f);
	}

	@Test
	public void pauseStopsTheGameAndStayingAfterTheBackKeyResumesIt() {
		GameScene game = playWithoutMonsters();
		// Cleared so the status seen is the one the pause set.
		com.fenlenex.temple.jump.TempleJump.mAdStatus = null;
		// (680, 45) is the pause button at the top right of the HUD.
		tap(680, 45);
		assertTrue(GameScene.ispausePressed);
		assertTrue(GameScene.pauseBackground.isVisible());
		assertTrue(GameScene.pause_resume.isVisible());
		assertFalse(activity.getEngine().isRunning());
		assertFalse(ResourcesManager.game_music.isPlaying());
		// Pausing also stores the game_state preference as pause.
		assertEquals("pause", Utility.getPreferencesString("game_state", activity));
		assertEquals(com.fenlenex.temple.jump.TempleJump.AdStatus.VIEWED, com.fenlenex.temple.jump.TempleJump.mAdStatus);
		float y = game.player.getY();
		idle(500);
		// The stopped engine does not move the player in 0.5 s.
		assertEquals(y, game.player.getY(), 0);

		// Back in the game opens the leave dialog.
		back();
		answer(android.content.DialogInterface.BUTTON_NEGATIVE);
		assertFalse(GameScene.ispausePressed);
		assertFalse(GameScene.pauseBackground.isVisible());
		assertTrue(activity.getEngine().isRunning());
		assertTrue(ResourcesManager.game_music.isPlaying());
		assertSame(game, scene());
		idle(100);
		assertTrue("the player moves again", game.player.getY() != y);
	}

	@Test
	public void leavingTheGameByTheBackKeyZeroesTheCountersAndOpensTheMenu() {
		playWithoutMonsters();
		GameScene.monsterScore = 400;
		GameScene.diamondScore = 2;
		tap(680, 45);
		back();
		answer(android.content.DialogInterface.BUTTON_POSITIVE);
		assertTrue(scene() instanceof MainMenuScene);
		assertEquals(0, GameScene.monsterScore);
		assertEquals(0, GameScene.diamondScore);
		assertFalse(ResourcesManager.game_music.isPlaying());
		// Yes starts the engine again, since pausing stopped it.
		assertTrue(activity.getEngine().isRunning());
		assertFalse(GameScene.hud.isVisible());
	}
}
