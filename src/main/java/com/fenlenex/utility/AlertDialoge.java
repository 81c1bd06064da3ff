package com.fenlenex.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenlenex.base.SceneManeger;
import com.fenlenex.manager.ResourcesManager;
import com.fenlenex.scene.GameScene;

import org.andengine.engine.Engine;

/**
 * The dialogs of the back key, built and shown on the Android UI thread.
 */
public class AlertDialoge {

	/**
	 * From the menu: asks whether to exit; Yes ends the process, No closes the dialog.
	 */
	public static void showAlertinGame(final Activity activity, final Engine engine) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity)
						.setTitle("Exit Application !!!")
						.setMessage("Are you Sure You want to Exit!")
						.setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								ResourcesManager.button_pressed.play();
								android.os.Process.killProcess(android.os.Process.myPid());
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						})
						.create().show();
			}
		});
	}

	/**
	 * From the game: asks whether to leave for the main menu. Yes zeroes the counters and opens
	 * the menu; No closes the dialog and, when the game is paused, resumes it.
	 */
	public static void showAlert(final Activity activity, final Engine engine) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity)
						.setTitle("Main Menu")
						.setMessage("Do you want to leave the game?")
						.setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								ResourcesManager.game_music.pause();
								GameScene.monsterScore = 0;
								GameScene.diamondScore = 0;
								if (!engine.isRunning()) {
									engine.start();
								}
								SceneManeger.getInstance().loadMenuScene(engine);
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								if (GameScene.ispausePressed) {
									GameScene.pauseBackground.setVisible(false);
									GameScene.pause_resume.setVisible(false);
									GameScene.pause_home.setVisible(false);
									GameScene.pause_exit.setVisible(false);
									GameScene.ispausePressed = false;
									engine.start();
									ResourcesManager.game_music.play();
								}
							}
						})
						.create().show();
			}
		});
	}
}
