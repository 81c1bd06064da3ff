/*
 * Shows the three stored top scores, read under the keys First1, Second1 and Third1, as texts over
 * a background, with a back button that returns to the menu scene. Everything is built in
 * createScene and attached in draw order, background first.
 */
package com.fenlenex.scene;

import android.opengl.GLES20;

import com.fenlenex.base.BaseScene;
import com.fenlenex.base.SceneManeger;
import com.fenlenex.manager.ResourcesManager;
import com.fenlenex.utility.Utility;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class HighScoreScene extends BaseScene
{
	private Text Score2,Score3;
	static Text Score1;
	public static int HighSc=0;

	@Override
	public void createScene() 
	{
		createBackground();

	}
	
	private void createBackground()
	{
		int first1=Utility.getPreferencesScore("First1", activity);
		int second1=Utility.getPreferencesScore("Second1", activity);
		int third1=Utility.getPreferencesScore("Third1", activity);
		        
        // Each text's buffer holds up to 16 characters, the length of "Score: XXXXXXXXX".
        Score1 = new Text(314, 405,ResourcesManager.gameHighScore, first1+"" , ("Score: XXXXXXXXX").length() , vbom);
        Score1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        Score1.setAlpha(0.9f);
        
        Score2 = new Text(314, 477,ResourcesManager.gameHighScore, second1+"" , ("Score: XXXXXXXXX").length() , vbom);
        Score2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        Score2.setAlpha(0.9f);
        
        Score3 = new Text(314, 545,ResourcesManager.gameHighScore, third1+"" , ("Score: XXXXXXXXX").length() , vbom);
        Score3.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        Score3.setAlpha(0.9f);
  
		Sprite background=new Sprite(0, 0, ResourcesManager.score_region, vbom);
		// Attached before everything else, so it draws underneath the button and texts.
		this.attachChild(background);
		
		// Plays the click sound, then loads the menu scene through the shared SceneManeger.
		ButtonSprite back= new ButtonSprite(450,654, ResourcesManager.back_ON, ResourcesManager.back_Off, vbom, new ButtonSprite.OnClickListener() 
		{

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY)
			{
				ResourcesManager.button_pressed.play(); 
				SceneManeger.getInstance().loadMenuScene(engine);
			}
		}); //  Back Button

		registerTouchArea(back);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.attachChild(back);
		this.attachChild(Score1);
		this.attachChild(Score2);
		this.attachChild(Score3);		
	}

	@Override
	public void disposeScene() 
	{
	}

	@Override
	public SceneManeger.SceneType getSceneType() 
	{
		return SceneManeger.SceneType.SCENE_HIGHSCORE;
	}

	/**
	 * Empty, so the back key does nothing; only the back button leaves this scene.
	 */
	@Override
	public void onBackKeyPressed()
	{
	}

}
