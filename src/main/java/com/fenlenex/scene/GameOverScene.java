/*
 * Builds the end-of-game screen. It computes this run's score from GameScene's static counters and
 * shows it next to the stored best score under First1, with replay, menu and exit buttons. Replay
 * and menu zero GameScene.monsterScore and diamondScore, then call ScoreList2.UpdateScore before
 * switching scene through SceneManeger. Exit asks for confirmation on the Android UI thread. The
 * static myscore keeps its value after the scene closes.
 */
package com.fenlenex.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.opengl.GLES20;
import android.widget.Toast;

import com.fenlenex.base.BaseScene;
import com.fenlenex.base.SceneManeger;
import com.fenlenex.manager.ResourcesManager;
import com.fenlenex.temple.jump.TempleJump;
import com.fenlenex.utility.ScoreList2;
import com.fenlenex.utility.Utility;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class GameOverScene  extends BaseScene
{
	private Sprite gameOver,gameOverG;
	private ButtonSprite gamereplay,gameExit,gamemenu;
	private Text game_over_TSc,game_over_highSc;
	public static int myscore;

	@Override
	public void createScene() 
	{
		createBackGround();
	}
	private void createBackGround() 
	{
		int first1=Utility.getPreferencesScore("First1",activity);
		// Each diamond counts ten points; for example, 7 monsters and 3 diamonds give 37.
		myscore=GameScene.monsterScore+GameScene.diamondScore*10;
		
		// The max-length argument is the length of "Score: XXXXXXXX", 15 characters, which caps
		// how long any later setText string can be.
		game_over_TSc = new Text(180, 505,ResourcesManager.gameHighScore, myscore+"" , ("Score: XXXXXXXX").length() , vbom);
        game_over_TSc.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        game_over_TSc.setAlpha(0.9f);
        
        game_over_highSc = new Text(180, 629,ResourcesManager.gameHighScore, first1+"" , ("Score: XXXXXXXX").length() , vbom);
        game_over_highSc.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        game_over_highSc.setAlpha(0.9f);
        
        // Only the display changes: with a stored best of 120 and a score of 150, both texts show
        // 150, and nothing is saved here.
        if(myscore>=first1)
        	game_over_highSc.setText(myscore+"");
		
		gameOverG =new Sprite(0, 0, ResourcesManager.gameOverBG, vbom);
		gameOver=new Sprite(52, 300, ResourcesManager.gameOverPop, vbom);
		
		gamereplay=new ButtonSprite(240, 740, ResourcesManager.gReplayOn,ResourcesManager.gReplayOff,vbom, new ButtonSprite.OnClickListener() 
		{

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,	float pTouchAreaLocalY) 
			{
				ResourcesManager.button_pressed.play(); 
				// The counters are reset before UpdateScore and the scene load, so the next game
				// starts from zero.
				GameScene.monsterScore=0;
				GameScene.diamondScore=0;
				ScoreList2.UpdateScore(activity);				
				SceneManeger.getInstance().loadGameScenes(engine);				
			}
		}); //  Game Replay button
		
		gamemenu=new ButtonSprite(240, 860, ResourcesManager.menuOn,ResourcesManager.menuOff,vbom, new ButtonSprite.OnClickListener() 
		{

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,	float pTouchAreaLocalY)
			{
				ResourcesManager.button_pressed.play();
				GameScene.monsterScore=0;
				GameScene.diamondScore=0;
				ScoreList2.UpdateScore(activity);
				SceneManeger.getInstance().loadMenuScene(engine);			
			}
		});
		
		gameExit=new ButtonSprite(525, 950, ResourcesManager.exitOn,ResourcesManager.exitOff,vbom, new ButtonSprite.OnClickListener() 
		{

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,	float pTouchAreaLocalY) 
			{
				// Android dialogs must be built on the UI thread, while ButtonSprite clicks arrive
				// on the engine's thread.
				ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {

		            @Override
		            public void run() {
		                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ResourcesManager.getInstance().activity);

		                // set title
		                alertDialogBuilder.setTitle("Exit Application !!!");

		                // set dialog message
		                alertDialogBuilder
		                    .setMessage("Are you Sure You want to Exit!")
		                    .setCancelable(false)
		                    .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
		                        // Yes plays the click, saves scores through UpdateScore and then
		                        // kills the app's own process. The dialog is not cancelable, so
		                        // only Yes or No closes it.
		                        public void onClick(DialogInterface dialog,int id) 
		                        {
		                        	ResourcesManager.button_pressed.play();
		                        	ScoreList2.UpdateScore(activity);
		                        	android.os.Process.killProcess(android.os.Process.myPid());
		                        }
		                      })
		                    .setNegativeButton("No",new DialogInterface.OnClickListener() {
		                        public void onClick(DialogInterface dialog,int id) {
		                        dialog.cancel();
		                        }
		                    });

		                AlertDialog dialog = alertDialogBuilder.create();
		                dialog.show();
		            }
		        });				
				 // The ad call runs right after the dialog is posted, without waiting for the
				 // player's answer.
				 TempleJump.showInterstitialAd(ResourcesManager.getInstance().activity);

			}
		});
		// Hides the game HUD, if one exists, so it does not draw over this screen.
		if(GameScene.hud!=null)
		GameScene.hud.setVisible(false);
	
		registerTouchArea(gamereplay);
		registerTouchArea(gamemenu);
		registerTouchArea(gameExit);

		// Keeps a touch bound to the button it started on, even if the finger slides off.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		// Children draw in attach order, so the background goes first and the score texts last, on
		// top.
		attachChild(gameOverG);
		attachChild(gameOver);
		attachChild(gamereplay);
		attachChild(gamemenu);
		attachChild(gameExit);
		attachChild(game_over_TSc);
		attachChild(game_over_highSc);
	}

	@Override
	public void disposeScene() 
	{
	}
	
	
	/**
	 * Posts the toast to the UI thread, so it can be called from engine callbacks.
	 */
	public void gameToast(final String msg) 
	{
		activity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

			}
		});
	}

	
	@Override
	public SceneManeger.SceneType getSceneType() 
	{
		return null;
	}
	
	/**
	 * Empty, so the back key does nothing on this screen.
	 */
	@Override
	public void onBackKeyPressed()
	{
	}


}
