/*
 * Loads and holds the textures, fonts, music and sounds for each screen of the game, through one
 * eagerly created shared instance. prepareManager stores the engine, activity, camera and vertex
 * buffer manager on that instance, and every loader reads the activity from it, so it has to run
 * before any load call. Each public load method calls private helpers. Each helper points a
 * factory's static asset base path at a folder, registers images on atlases, then builds and loads
 * those atlases. The results land in public static fields that any code can read without the
 * instance, and loading the same screen again replaces them with new objects.
 */
package com.fenlenex.manager;

import android.graphics.Color;

import com.fenlenex.temple.jump.TempleJump;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	/**
	 * Assigned only by prepareManager; every loader uses it for the texture, font, sound and music
	 * managers and for asset access, so any load call before prepareManager throws a
	 * NullPointerException.
	 */
	public TempleJump activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;

	// ---------------------------------------------
	// TEXTURES & TEXTURE REGIONS
	// ---------------------------------------------

	public static ITextureRegion gamehelpOn;
	/**
	 * A region taken from a buildable atlas has no position on that atlas until the atlas is
	 * built, so these fields are only usable after the matching load method has finished without a
	 * builder exception.
	 */
	public static ITextureRegion gResumeOn;
	public static ITextureRegion gameOverBG;
	public static ITextureRegion menuBackground;
	public static ITextureRegion gameBackground;
	public static ITextureRegion gameplayOn;
	public static ITextureRegion gamerateOn;
	public static ITextureRegion game_leftMummy, game_leftMummy2;
	public static ITextureRegion game_rightMummy, game_rightMummy2;
	public static ITextureRegion gamePlayer;
	/**
	 * Both fonts come from the same typeface file in loadMenuGraphics, at sizes 60 and 45, each
	 * with its own 512 by 512 texture.
	 */
	public static Font gameHighScore, IngameScore;
	public static ITextureRegion gameBar;
	public static ITextureRegion mParallaxLayerBack;
	public static ITextureRegion mParallaxLayerMid;
	public static ITextureRegion mParallaxLayerFront;
	/**
	 * Cut from templeAnimation.png on the menu atlas as three frames in one row.
	 */
	public static ITiledTextureRegion menuTempleAnimation;
	public static ITextureRegion gamePillar;
	public static ITextureRegion gameMenuPlayer;
	public static ITextureRegion exitOn;
	public static ITextureRegion menuOn;
	public static ITextureRegion gameBarWooden;
	public static ITextureRegion gameBarBreakable;
	public static ITextureRegion gamerateOff;
	public static ITextureRegion menuOff;
	public static ITextureRegion gameplayOff;
	public static ITextureRegion gReplayOn;
	public static ITextureRegion gResumeOff;
	public static ITextureRegion gReplayOff;
	public static ITextureRegion gamehelpOff;
	public static ITextureRegion gamePausePop;
	public static ITextureRegion exitOff;
	public static ITextureRegion gameScore;
	public static ITextureRegion gameScoreOn;
	public static ITextureRegion gameScoreOff;
	public static ITextureRegion gameOn;
	public static ITextureRegion gameOff;
	public static ITextureRegion gameSoundOn;
	public static ITextureRegion gameSoundOff;
	public static ITextureRegion gameMusicOn;
	public static ITextureRegion gameMusicOff;
	/**
	 * Kept as fields so a whole atlas can be built, loaded or unloaded at once; in this class only
	 * the splash atlas is ever unloaded.
	 */
	public static BuildableBitmapTextureAtlas splashTextureAtlas;
	public static BuildableBitmapTextureAtlas menuTextureAtlas;
	public static BuildableBitmapTextureAtlas gameTextureAtlas;
	public static BuildableBitmapTextureAtlas tutorialTextureAtlas;
	public static BuildableBitmapTextureAtlas scoreTextureAtlas;
	public static TextureRegion splash_region;
	public static ITextureRegion tutorial_region;
	public static ITextureRegion score_region;
	public static ITextureRegion gameOverPop;
	public static ITextureRegion back_ON;
	public static ITextureRegion back_Off;

	public static ITiledTextureRegion mPlayerTextureRegion;
	public static BitmapTextureAtlas mBitmapTextureAtlasPlayer;
	/**
	 * Four frames in one row from jump.png, on its own fixed-size atlas mBitmapTextureAtlasPlayer
	 * instead of the buildable menu atlas.
	 */
	public static PixelPerfectTiledTextureRegion Player_TextureRegion;

	/**
	 * Plain atlases, one per animated sheet, each sized in loadGameGraphics to the grid its region
	 * is cut into.
	 */
	public static BitmapTextureAtlas mBitmapTextureAtlasRedMonster;
	public static BitmapTextureAtlas mBitmapTextureAtlasmonsterDragon;
	public static BitmapTextureAtlas mBitmapTextureAtlasmonsterDinosour;
	public static BitmapTextureAtlas mBitmapTextureAtlasmonsterRedDiamond;
	public static BitmapTextureAtlas mBitmapTextureAtlasmonsterBlueDiamond;
	public static BitmapTextureAtlas mBitmapTextureAtlasmonsterPinkDiamond;

	public static PixelPerfectTiledTextureRegion redMonster_TextureRegion;
	public static PixelPerfectTiledTextureRegion dragonMonster_TextureRegion;
	public static PixelPerfectTiledTextureRegion monsterDinosour_TextureRegion;
	public static PixelPerfectTiledTextureRegion diamondRed_TextureRegion;
	public static PixelPerfectTiledTextureRegion diamondBlue_TextureRegion;
	public static PixelPerfectTiledTextureRegion diamondPink_TextureRegion;

	public static ITextureRegion gunBullet;

	// ---------------------------------------------
	// AUDIO
	// ---------------------------------------------

	public static Music game_music;
	/**
	 * Both tracks are created in loadMenuSound and set to loop, so each restarts from the
	 * beginning until stopped.
	 */
	public static Music game_music_menu;
	/**
	 * All five sounds are created in loadButtonpressedsound, which only loadMenuResources calls;
	 * loadGameResources creates none of them.
	 */
	public static Sound button_pressed;
	public static Sound diamond_collect;
	public static Sound playerJump;
	public static Sound playerDied;
	public static Sound monsterDied;

	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------

	public void loadStoreResources() {
		// Both helpers have empty bodies, so this call loads nothing and leaves every field as it
		// was.
		loadStoreGraphics();
		loadStoreAudio();
	}

	private void loadStoreAudio() {
	}

	private void loadStoreGraphics() {
	}

	public void loadHighScoreResources() {
		// Only the graphics helper has a body; each call creates and loads a fresh score atlas.
		loadHighScoreGraphics();
		loadHighScoreAudio();
	}

	private void loadHighScoreAudio() {
	}

	private void loadHighScoreGraphics() {
		// The factory's base path is static and shared by every loader, so it has to be set here
		// before createFromAsset; otherwise the names would resolve against whichever folder the
		// last loader chose.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/highscore/");
		// createFromAsset on a buildable atlas only records the image; its place on the 1280 by
		// 1280 atlas is chosen later by build.
		scoreTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1280, 1280, TextureOptions.BILINEAR);
		score_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scoreTextureAtlas, activity, "scores.png");
		back_ON = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scoreTextureAtlas, activity, "backOn.png");
		back_Off = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scoreTextureAtlas, activity, "backOff.png");

		try {
			// The builder arguments are 0 border spacing, 1 pixel between images and 0 padding per
			// image. If the images can't all fit, build throws, load is skipped and the exception
			// is only logged, so the regions have no valid placement.
			this.scoreTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.scoreTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	// Tutorial
	public void loadTutorialResources() {
		loadTutorialGraphics();
		loadTutorialAudio();
	}

	private void loadTutorialGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/tutorial/");
		// 780 by 1280 has to hold the single help screen image; an image larger than that makes
		// build throw, and the exception is only logged below.
		tutorialTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 780, 1280, TextureOptions.DEFAULT);
		tutorial_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tutorialTextureAtlas, activity, "help_screen.png");
		try {
			this.tutorialTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.tutorialTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	private void loadTutorialAudio() {
	}

	// Tutorial End

	// Splash Starts
	public void loadSplashResources() {
		// The splash has no audio step; only its graphics are loaded.
		loadSplashGraphics();
	}

	private void loadSplashGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/splash/");
		splashTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 780, 1280, TextureOptions.DEFAULT);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash_screen.png");

		try {
			this.splashTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.splashTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	public void unloadSplashResources() {
		// Frees the atlas texture. The field is assigned only in loadSplashGraphics, so this
		// throws a NullPointerException if loadSplashResources never ran; splash_region still
		// refers to the region afterwards.
		splashTextureAtlas.unload();
	}

	// Splash Code Ends

	// ---------------------------------------------
	// MENU
	// ---------------------------------------------

	public void loadMenuResources() {
		// Graphics, then music, then sounds; the music and sound steps set their own factory base
		// paths, so they don't depend on what the graphics step set.
		loadMenuGraphics();
		loadMenuSound();
		loadButtonpressedsound();
	}

	private void loadButtonpressedsound() {
		// Same folder as the music factory, but SoundFactory keeps its own base path, so it is set
		// separately.
		SoundFactory.setAssetBasePath("sfx/");

		// All five sounds share one try block: if one asset fails to open, the IOException skips
		// the remaining ones, which keep their previous values, null on a first call.
		try {
			button_pressed = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "click_button.mp3");
			diamond_collect = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "food_collection.ogg");
			monsterDied = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "monsterdying.mp3");
			playerDied = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "death_2.mp3");
			playerJump = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "jump.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}

	}

	private void loadMenuSound() {
		MusicFactory.setAssetBasePath("sfx/");
		// If intro.mp3 fails to open, in_game.mp3 is never created and neither track is set to
		// loop.
		try {
			game_music_menu = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "intro.mp3");
			game_music = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "in_game.mp3");

			game_music_menu.setLooping(true);
			game_music.setLooping(true);

		} catch (final IOException e) {
			Debug.e(e);
		}

	}

	private void loadMenuGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");

		// Fonts resolve through FontFactory's own base path, not the bitmap factory path set just
		// above.
		FontFactory.setAssetBasePath("font/");
		// After the typeface file come the size, antialiasing switched on, and the colour the
		// glyphs are drawn in.
		gameHighScore = FontFactory.createFromAsset(activity.getFontManager(), activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR, activity.getAssets(), "WHOOPASS.TTF", 60f, true, Color.rgb(50, 24, 1));

		IngameScore = FontFactory.createFromAsset(activity.getFontManager(), activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR, activity.getAssets(), "WHOOPASS.TTF", 45f, true, Color.rgb(50, 24, 1));

		// 3080 by 3080 has to fit every menu image registered below, with one pixel between each,
		// or build throws.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 3080, 3080, TextureOptions.BILINEAR);

		menuBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menuBG.png");

		gameplayOn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play_onstate.png");

		gameplayOff = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play_offstate.png");

		gamehelpOn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "help_onstate.png");
		gamehelpOff = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "help_offstate.png");
		gamerateOn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "rateus _onstate.png");
		gamerateOff = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "rateus _offstate.png");

		gameScoreOn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "score_onstate.png");
		gameScoreOff = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "score_offstate.png");
		gameSoundOn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "sound_onstate.png");
		gameSoundOff = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "sound_offstate.png");
		gameMusicOn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "music_onstate.png");
		gameMusicOff = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "music_offstate.png");
		gameMenuPlayer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "player.png");
		gameOverBG = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "GameoverBg.png");

		// Split into 3 columns and 1 row, so each frame is one third of the image's width.
		menuTempleAnimation = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "templeAnimation.png", 3, 1);

		// 808 by 202 fits four 202 by 202 cells side by side, the same 4 by 1 grid cut below.
		mBitmapTextureAtlasPlayer = new BitmapTextureAtlas(activity.getTextureManager(), 808, 202, TextureOptions.BILINEAR);

		// Uses PixelPerfectTextureRegionFactory's own base path, set here to the menu's folder,
		// where jump.png ships.
		PixelPerfectTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// After the name come the x and y offset on the atlas, 0 and 0, then 4 columns and 1 row;
		// this atlas is not buildable, so the image sits at that fixed offset with no build step.
		Player_TextureRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlasPlayer, activity, "jump.png", 0, 0, 4, 1);

		try {
			// The fonts and the player atlas are loaded after the build inside the same try, so a
			// builder exception leaves them unloaded as well.
			this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.menuTextureAtlas.load();
			gameHighScore.load();
			IngameScore.load();
			mBitmapTextureAtlasPlayer.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	// ---------------------------------------------
	// GAME
	// ---------------------------------------------

	public void loadGameResources() {
		// The four helpers after graphics have empty bodies. Game music and sounds come only from
		// loadMenuResources, so those fields stay null here unless the menu was loaded earlier.
		loadGameGraphics();
		loadGameAudio();
		loadGameFont();
		loadCameraAudio();
		loadGameAlertAudio();
	}

	private void loadGameFont() {
	}

	private void loadGameAlertAudio() {
	}

	private void loadCameraAudio() {
	}

	private void loadGameAudio() {
	}

	private void loadGameGraphics() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		// Moves the pixel-perfect factory's path to the game folder; loadMenuGraphics sets it back
		// to the menu folder itself, so either loader can run after the other.
		PixelPerfectTextureRegionFactory.setAssetBasePath("gfx/game/");
		// 1800 by 2400 has to hold every game image below at once, with one pixel between each, or
		// build throws and nothing on this atlas loads.
		gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1800, 2400, TextureOptions.BILINEAR);

		gameBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "background.png");

		gamePillar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "background_pillar.png");

		game_leftMummy = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "left_mummy.png");
		game_leftMummy2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "left_idle.png");

		game_rightMummy = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "right_mummy.png");
		game_rightMummy2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "right_tree.png");

		gamePlayer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "jump_1.png");

		gameBar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "moveable.png");

		gameBarWooden = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "wooden.png");

		gameBarBreakable = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "breakable.png");
		gunBullet = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "bullet.png");
		gameScore = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "gScore.png");
		gameOn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "pOn.png");
		gameOff = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "pOff.png");
		gameOverPop = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "gameOver.png");
		gamePausePop = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "pauseScreen.png");

		gResumeOn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "resume_onstate.png");

		gResumeOff = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "resume_offstate.png");

		gReplayOn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "replay_onstate.png");

		gReplayOff = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "replay_offstate.png");

		menuOn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "home_onstate.png");

		menuOff = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "home_offstate.png");
		exitOn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "exit_onstate.png");
		exitOff = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "exit_offstate.png");

		// Each animated sheet gets its own fixed-size atlas. With the grids cut below, 768 by 192
		// in 4 columns gives 192-pixel cells, 1440 by 192 in 5 gives 288, and 1165 by 202 in 5
		// gives 233.
		mBitmapTextureAtlasRedMonster = new BitmapTextureAtlas(activity.getTextureManager(), 768, 192, TextureOptions.BILINEAR);
		mBitmapTextureAtlasmonsterDragon = new BitmapTextureAtlas(activity.getTextureManager(), 1440, 192, TextureOptions.BILINEAR);
		mBitmapTextureAtlasmonsterDinosour = new BitmapTextureAtlas(activity.getTextureManager(), 1165, 202, TextureOptions.BILINEAR);

		// 310 by 62 split into 5 columns gives a 62 by 62 cell for each diamond frame.
		mBitmapTextureAtlasmonsterRedDiamond = new BitmapTextureAtlas(activity.getTextureManager(), 310, 62, TextureOptions.BILINEAR);
		mBitmapTextureAtlasmonsterBlueDiamond = new BitmapTextureAtlas(activity.getTextureManager(), 310, 62, TextureOptions.BILINEAR);
		mBitmapTextureAtlasmonsterPinkDiamond = new BitmapTextureAtlas(activity.getTextureManager(), 310, 62, TextureOptions.BILINEAR);

		redMonster_TextureRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlasRedMonster, activity, "redRight.png", 0, 0, 4, 1);
		dragonMonster_TextureRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlasmonsterDragon, activity, "blueDragonAnimatedSprite.png", 0, 0, 5, 1);
		monsterDinosour_TextureRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlasmonsterDinosour, activity, "monsterDinosour.png", 0, 0, 5, 1);

		diamondRed_TextureRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlasmonsterRedDiamond, activity, "redDiamond.png", 0, 0, 5, 1);
		diamondBlue_TextureRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlasmonsterBlueDiamond, activity, "blueDiamond.png", 0, 0, 5, 1);
		diamondPink_TextureRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlasmonsterPinkDiamond, activity, "pinkDiamond.png", 0, 0, 5, 1);
		try {
			// The six plain atlases load only after this build succeeds, so a builder exception
			// leaves all of them unloaded too.
			this.gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas.load();

			mBitmapTextureAtlasRedMonster.load();
			mBitmapTextureAtlasmonsterDragon.load();
			mBitmapTextureAtlasmonsterDinosour.load();
			mBitmapTextureAtlasmonsterRedDiamond.load();
			mBitmapTextureAtlasmonsterBlueDiamond.load();
			mBitmapTextureAtlasmonsterPinkDiamond.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	/**
	 * Writes the four references onto the single instance; calling it again replaces them, and
	 * later loads use the new activity.
	 */
	public static void prepareManager(Engine engine, TempleJump activity, Camera camera, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	/**
	 * The instance is created when the class is initialised, so this never returns null, though
	 * its fields stay null until prepareManager runs.
	 */
	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

}
