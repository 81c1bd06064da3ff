/*
 * Builds the main menu: a centered background, an animated temple whose second frame sends a
 * player sprite upward before it is removed, four buttons that open the game, tutorial, high-score
 * and store-rating screens, and music and sound toggles. createScene hands all of this to
 * createBackground, which also starts the menu music and hides the game HUD. The toggles store
 * their state in preferences through Utility, with 1 meaning on and 3 meaning off. The same values
 * are read back at the end of building to set icons, touch areas and engine volumes. Every scene
 * change goes through the SceneManeger singleton.
 */
package com.fenlenex.scene;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.fenlenex.base.BaseScene;
import com.fenlenex.base.SceneManeger;
import com.fenlenex.manager.ResourcesManager;
import com.fenlenex.temple.jump.TempleJump;
import com.fenlenex.utility.AlertDialoge;
import com.fenlenex.utility.Utility;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

public class MainMenuScene extends BaseScene {
	private ButtonSprite playButton, helpButton;

	private ButtonSprite rateUsButton, scoreButton;

	private Sprite musicOn, musicOff, soundOn, soundOff;

	private Sprite menuBG, gameMenuPlayer;
	
	/**
	 * Preference values read once while building; 1 restores the on state and 3 the off state.
	 */
	private int Musicvalue, soundValue;
	private AnimatedSprite menuTemple;
	
	/**
	 * Values read back from preferences right after each toggle writes them.
	 */
	private int sound_B, music_B;
	/**
	 * Set to true just before the animation check in createBackground, so the temple animation
	 * starts on every build.
	 */
	boolean menuScene = false;

	@Override
	public void createScene() {
		createBackground();
	}

	private void createBackground() {
		// The menu music may still be playing from an earlier visit, so it is started only when
		// idle; the stored music preference can pause it again at the end of this method.
		if (!ResourcesManager.game_music_menu.isPlaying()) {
			ResourcesManager.game_music_menu.play();
		}
		// hud is a static field of GameScene; when it exists it is hidden so game overlays do not
		// show on the menu.
		if (GameScene.hud != null) {
			GameScene.hud.setVisible(false);
		}

		// The position centers the texture in the camera; a texture larger than the camera gets a
		// negative offset, so the overflow is split evenly on both sides.
		menuBG = new Sprite(
				(TempleJump.CAMERA_WIDTH - ResourcesManager
						.menuBackground.getWidth()) / 2f,
				(TempleJump.CAMERA_HEIGHT - ResourcesManager
						.menuBackground.getHeight()) / 2f,
				ResourcesManager.menuBackground, vbom);
		attachChild(menuBG);
		
		gameMenuPlayer = new Sprite(270f,
				350f, ResourcesManager.gameMenuPlayer, vbom);
		menuTemple = new AnimatedSprite(50f,65f,ResourcesManager.menuTempleAnimation,vbom);

		attachChild(gameMenuPlayer);
		attachChild(menuTemple);

		menuScene = true;
		
			// animate plays frames 0 to 2 once with durations of 4400, 800 and 300 ms, so frame 1
			// arrives about 4.4 s after the menu is built.
			if (menuScene) {
				// When the temple reaches frame 1, the player jumps up and is removed
				menuTemple.animate(new long[] { 4400, 800, 300 }, 0, 2, false,
						new AnimatedSprite.IAnimationListener() {
							@Override
							public void onAnimationStarted(
									AnimatedSprite pAnimatedSprite,
									int pInitialLoopCount) {
							}
	
							@Override
							public void onAnimationLoopFinished(
									AnimatedSprite pAnimatedSprite,
									int pRemainingLoopCount,
									int pInitialLoopCount) {
							}
	
							@Override
							public void onAnimationFrameChanged(
									AnimatedSprite pAnimatedSprite,
									int pOldFrameIndex, int pNewFrameIndex) {
								if (pNewFrameIndex == 1) {
									// Moves the player's y from 350 to 165 over 0.8 s while x
									// stays at 270.
									gameMenuPlayer.registerEntityModifier(
											new MoveYModifier(0.8f,
													350f,
													165f,
													new IEntityModifier.IEntityModifierListener() {
														@Override
														public void onModifierStarted(
																IModifier<IEntity> pModifier,
																IEntity pItem) {
														}
		
														@Override
														public void onModifierFinished(
																IModifier<IEntity> pModifier,
																IEntity pItem) {
															// The removal is posted to the update thread rather
															// than done inside the modifier callback, so the
															// child list does not change while entities are
															// still being updated. The sprite is hidden first so
															// it is not drawn in the meantime, and it is
															// disposed only after it leaves the scene.
															engine.runOnUpdateThread(
																	new Runnable() {
																		@Override
																		public void run() {
																			gameMenuPlayer
																					.setVisible(false);
																			detachChild(gameMenuPlayer);
																			gameMenuPlayer.dispose();
																		}
																	});
														}
													}));
								}
							}
	
							@Override
							public void onAnimationFinished(
									AnimatedSprite pAnimatedSprite) {
							}
	
						});
			}
		

		// Each ButtonSprite shows its first region normally and its second while pressed;
		// positions are fixed camera coordinates.
		playButton = new ButtonSprite(564f, 820f, ResourcesManager.gameplayOn,
				ResourcesManager.gameplayOff, vbom, new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						TempleJump.mAdStatus = TempleJump.AdStatus.VIEWED;
						ResourcesManager.button_pressed.play();
						// The menu music is paused rather than stopped, so play can resume it when
						// the menu is built again.
						ResourcesManager.game_music_menu.pause();
						SceneManeger.getInstance().loadGameScenes(engine);	
					}
				});
		
		helpButton = new ButtonSprite(380f, 1010f, ResourcesManager.gamehelpOn,
				ResourcesManager.gamehelpOff, vbom, new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						ResourcesManager.button_pressed.play();
						ResourcesManager.game_music_menu.pause();
						SceneManeger.getInstance().loadtutorialScene(engine);
					}
				});
		
		rateUsButton = new ButtonSprite(440, 1095, ResourcesManager.gamerateOn,
				ResourcesManager.gamerateOff, vbom,
				new ButtonSprite.OnClickListener() {

					@Override
					public void onClick(ButtonSprite pButtonSprite,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						ResourcesManager.button_pressed.play();
						// An ACTION_VIEW intent for the app's store page is wrapped in a chooser
						// titled "Rate via", so the user picks the handling app. Any result
						// returns to the activity under request code 1000.
						Intent sharingIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=com.fenlenex.temple.jump"));
						String title = "Rate via";
						Intent chooser = Intent.createChooser(sharingIntent,
								title);
						activity.startActivityForResult(chooser, 1000);
					}
				});
		

		scoreButton = new ButtonSprite(445f, 910f, ResourcesManager.gameScoreOn,
				ResourcesManager.gameScoreOff, vbom, new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						ResourcesManager.button_pressed.play();
						ResourcesManager.game_music_menu.pause();
						SceneManeger.getInstance().loadHighScoreScene(engine);	
					}
				});

		// Each on/off pair shares one position, so visibility alone decides which icon shows; all
		// four stay visible until the preference check at the end.
		musicOn = new Sprite(14f, 1028f, ResourcesManager.gameMusicOn, vbom);
		musicOff = new Sprite(14f, 1028f, ResourcesManager.gameMusicOff, vbom);
		soundOn = new Sprite(35f, 933f, ResourcesManager.gameSoundOn, vbom);
		soundOff = new Sprite(35f, 933f, ResourcesManager.gameSoundOff, vbom);

		attachChild(scoreButton);
		attachChild(helpButton);
		attachChild(playButton);
		attachChild(rateUsButton);
		attachChild(musicOff);
		// Attached after its off icon, so the on icon draws on top whenever both are visible.
		attachChild(musicOn);
		attachChild(soundOff);
		attachChild(soundOn);

		registerTouchArea(playButton);
		registerTouchArea(helpButton);
		registerTouchArea(scoreButton);
		registerTouchArea(rateUsButton);

		registerTouchArea(musicOff);
		registerTouchArea(musicOn);

		registerTouchArea(soundOff);
		registerTouchArea(soundOn);

		// With binding on action down, the move and up events of a touch go to the area that
		// received the down.
		setTouchAreaBindingOnActionDownEnabled(true);
		setOnAreaTouchListener(new IOnAreaTouchListener() {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					ITouchArea pTouchArea, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {

				// Only the down event toggles, so one tap flips a setting once even though its up
				// event reaches the same area.
				if (pSceneTouchEvent.isActionDown()) {

					/***********************************************************************************
					 * Music on Off touch area. if music is on it will save to Music off if
					 * music is off it will save to Music On.
					 ***********************************************************************************/

					if (pTouchArea.equals(musicOn)) {
						// Writes 3 for off and reads it back, then swaps which icon is visible and
						// which is registered, so the next tap can reach only the visible icon.
						Utility.savePreferencesM("Music", 3, activity);
						music_B = Utility.getPreferencesM("Music", activity);
						musicOn.setVisible(false);
						musicOff.setVisible(true);
						unregisterTouchArea(musicOn);
						registerTouchArea(musicOff);
						engine.getMusicManager().setMasterVolume(0);
					} else if (pTouchArea.equals(musicOff)) {
						Utility.savePreferencesM("Music", 1, activity);
						music_B = Utility.getPreferencesM("Music", activity);
						musicOff.setVisible(false);
						musicOn.setVisible(true);
						unregisterTouchArea(musicOff);
						registerTouchArea(musicOn);
						// The volume returns to 5, and play restarts the menu music that was
						// paused while music was off.
						engine.getMusicManager().setMasterVolume(5);
						// The menu music is paused when the menu opens with music off.
						ResourcesManager.game_music_menu.play();
					}

					/***********************************************************************************
					 * Sound on Off touch area. if sound is on it will save to Sound off if
					 * sound is off it will save to Sound On.
					 ***********************************************************************************/
					if (pTouchArea.equals(soundOn)) {
						// Same swap for sound: 3 and volume 0 here, 1 and volume 5 in the branch
						// below.
						Utility.savePreferencesSound("Sound", 3, activity);
						sound_B = Utility.getPreferencesSound("Sound", activity);
						soundOn.setVisible(false);
						soundOff.setVisible(true);
						unregisterTouchArea(soundOn);
						registerTouchArea(soundOff);
						engine.getSoundManager().setMasterVolume(0);
					} else if (pTouchArea.equals(soundOff)) {
						Utility.savePreferencesSound("Sound", 1, activity);
						sound_B = Utility.getPreferencesSound("Sound", activity);
						soundOff.setVisible(false);
						soundOn.setVisible(true);
						unregisterTouchArea(soundOff);
						registerTouchArea(soundOn);
						engine.getSoundManager().setMasterVolume(5);
					}
				}
				// Returning false leaves the touch not consumed by this listener.
				return false;

			}

		});

		/***********************************************************************************
		 * if sound is on then sound on is visible and sound off hidden, likewise
		 * for music on and music off
		 ***********************************************************************************/

		soundValue = Utility.getPreferencesSound("Sound", activity);
		// Value 1 shows the on icon at volume 5 and unregisters the off icon; 3 does the reverse
		// at volume 0. Any other value leaves both icons visible and both areas registered.
		if (soundValue == 1) {
			soundOn.setVisible(true);
			soundOff.setVisible(false);
			engine.getSoundManager().setMasterVolume(5);
			unregisterTouchArea(soundOff);
		} else if (soundValue == 3) {
			soundOff.setVisible(true);
			soundOn.setVisible(false);
			engine.getSoundManager().setMasterVolume(0);
			unregisterTouchArea(soundOn);
		}

		Musicvalue = Utility.getPreferencesM("Music", activity);
		// Music follows the same rule and also plays or pauses the menu music started at the top
		// of this method.
		if (Musicvalue == 1) {
			musicOn.setVisible(true);
			musicOff.setVisible(false);
			engine.getMusicManager().setMasterVolume(5);
			ResourcesManager.game_music_menu.play();
			unregisterTouchArea(musicOff);
		} else if (Musicvalue == 3) {
			musicOff.setVisible(true);
			musicOn.setVisible(false);
			ResourcesManager.game_music_menu.pause();
			engine.getMusicManager().setMasterVolume(0);
			unregisterTouchArea(musicOn);
		}
	}


	@Override
	public void onBackKeyPressed() {
		// On the menu, back does not change scene; it opens the AlertDialoge in-game alert with
		// the activity and engine.
		AlertDialoge.showAlertinGame(activity, engine);
	}

	@Override
	public SceneManeger.SceneType getSceneType() {
		return SceneManeger.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
	}

	/**
	 * Toasts must be created on the Android UI thread, while scene code runs on the engine's
	 * threads, so the toast is posted through runOnUiThread; msg is final so the Runnable can use
	 * it.
	 */
	public void gameToast(final String msg) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

			}
		});
	}

}
