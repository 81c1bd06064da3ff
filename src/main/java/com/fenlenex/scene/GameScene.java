/*
 * Runs one play session of a vertical jumping game: an AndEngine scene with a Box2D world in which
 * the player bounces up through moving bricks, collects diamonds and shoots monsters. createScene
 * builds everything through createBackground: the HUD and pause overlay, walls, the player,
 * invisible ground and center lines, five starting bricks, a parallax background, timers and
 * per-frame update handlers. Contacts are told apart by the Data object on each body and mostly
 * leave flags behind: "DEAD" monsters, "DEADBAR" bars and tag 100 on off-screen sprites. The
 * update handlers then act on those flags. brickObjects is the shared brick list, and each brick
 * taken out is replaced 300 px above the last one, followed by a moveDown scroll.
 */
package com.fenlenex.scene;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.Array;
import com.fenlenex.base.BaseScene;
import com.fenlenex.base.SceneManeger;
import com.fenlenex.base.SceneManeger.SceneType;
import com.fenlenex.manager.ResourcesManager;
import com.fenlenex.scene.Brick.Data;
import com.fenlenex.temple.jump.TempleJump;
import com.fenlenex.utility.AlertDialoge;
import com.fenlenex.utility.Diamond;
import com.fenlenex.utility.Utility;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.VerticalAutoParallaxBackground;
import org.andengine.entity.scene.background.VerticalParallaxBackground;
import org.andengine.entity.scene.background.VerticalParallaxBackground.VerticalParallaxEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

public class GameScene extends BaseScene implements IAccelerationListener, SensorEventListener {

	/**
	 * Static, so each createBackground call replaces it with a fresh HUD, which is then set on the
	 * camera; the pause sprites below are static for the same reason.
	 */
	public static HUD hud;
	public static Sprite pauseGame, pauseBackground;
	public static Sprite pause_resume, pause_resumeP, pause_home, pause_homeP,pause_exit, game_pause;
	public static ButtonSprite gamereplay;
	private ButtonSprite gameExit, gamemenu;
	private Sprite gameOver;
	/**
	 * isGameSceneVisible is set true in createScene and ispausePressed by the pause button;
	 * nothing in this class sets either back to false.
	 */
	public static boolean isGameSceneVisible = false;
	public static boolean ispausePressed = false;
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f);
	/**
	 * Shared and static, so the changes createBackground makes to it (restitution 0, isSensor
	 * false) stay on the object for every later scene; the elasticity of 1 given here is
	 * overridden before the player body is built.
	 */
	private static final FixtureDef FIXTURE_DEF_PLAYER = PhysicsFactory.createFixtureDef(1.0f, 1.0f, 1.0f);
	private Sprite bar1;
	private Sprite bar2;
	private Sprite ss;
	private Body bodybar2;
	private Body bodySecond;
	private Body bodyLine1, bodyLine2, bodyLine3, bodyLine4;
	/**
	 * Static counters: createBackground shows "0" in both texts but does not reset these fields,
	 * so a value left from an earlier scene carries on.
	 */
	public static int diamondScore = 0;
	public static int monsterScore = 0;
	private Text MonsterScore;
	private Text DiamondScore;
	private Body body_Center, body_Ground;
	private int Musicvalue;
	ButtonSprite pauseSprite;
	Body body;
	public int count = 0;
	private Brick brick, brick2, brick3;
	/**
	 * Ordered lowest brick first: the five starting bricks go in from y 1090 up to -110, and each
	 * replacement is appended 300 px above the current last one, so index 0 is the brick that
	 * leaves the screen first.
	 */
	Vector<Brick> brickObjects;
	Vector<BulletFire> bulletsobject;
	VerticalParallaxBackground.VerticalParallaxEntity vpBackground,vpMummy,vpMummy2,vpPillar;
	private VerticalParallaxBackground.VerticalParallaxEntity vpRightMummy;
	Sprite scoreBoard;
	private GLState pGL;
	private float gX;
	private float gY;
	AnimatedSprite player;
	private Line groundLine, centerLine;
	private boolean b = false;

	private boolean isFirstcollision = false;
	/**
	 * True from the start to the end of a moveDown scroll; while it is true the patrol handler
	 * leaves monster velocities to moveDown.
	 */
	private boolean moveDownStatus = false;
	
	/**
	 * Negative because scene y grows downward here: the ground is at y 1274 and falling past
	 * CAMERA_HEIGHT ends the game. The value is a Box2D velocity in metres per second.
	 */
	private int jumpY = -12;
	private int speed = 10;
	/**
	 * Set on the first ground contact and never cleared in this class, so the ground gives exactly
	 * one boost before it turns into a sensor.
	 */
	private boolean Gjump = false;
	/**
	 * Scratch reference shared by the patrol handler and moveDown; both only use it within a
	 * single pass over brickObjects.
	 */
	Brick bric;

	@Override
	public void createScene() {
		// createBackground must run before startAccel, because onAccelerationChanged writes
		// gravity into mPhysicsWorld, which createBackground creates.
		createBackground();
		isGameSceneVisible = true;
		((TempleJump) activity).startAccel(this);
		
	}

	private void createBackground() {
		
		TempleJump.loadAds(activity);
		brickObjects = new Vector<Brick>();
		
		bulletsobject = new Vector<BulletFire>();
		
		// A stored value of 1 plays music at master volume 5 and 3 pauses it and mutes the
		// manager; any other value changes nothing in this block.
		Musicvalue = Utility.getPreferencesM("Music", activity);
		if (Musicvalue == 1) {
			engine.getMusicManager().setMasterVolume(5);
			ResourcesManager.game_music.play();
		} else if (Musicvalue == 3) {
			ResourcesManager.game_music.pause();
			engine.getMusicManager().setMasterVolume(0);
		}
		// Runs whatever Musicvalue held, so the track ends up playing whenever it was not already
		// playing at this point.
		if (!ResourcesManager.game_music.isPlaying()) {
			ResourcesManager.game_music.play();
		}
		
		hud = new HUD();
		scoreBoard = new Sprite(75, 0, ResourcesManager.gameScore, vbom);
		pauseBackground = new Sprite(52, 300, ResourcesManager.gamePausePop, vbom);
		pause_resumeP = new Sprite(240, 740, ResourcesManager.gResumeOff, vbom);
	    pause_resume = new Sprite(240, 740, ResourcesManager.gResumeOn, vbom);
		pause_homeP = new Sprite(240, 860, ResourcesManager.menuOff, vbom);
	    pause_home = new Sprite(240, 860, ResourcesManager.menuOn, vbom);
		pause_exit = new Sprite(525, 950, ResourcesManager.exitOn, vbom);
		// The pause button shows the overlay and, only if the engine is still running, pauses
		// music, stops the engine and stores "game_state" as "pause". The interstitial is
		// requested even when the engine was already stopped.
		pauseSprite = new ButtonSprite(620, 0, ResourcesManager.gameOn, ResourcesManager.gameOff, vbom, new ButtonSprite.OnClickListener() {
					@Override
					public void onClick(ButtonSprite pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY) {
						GameScene.ispausePressed = true;
						ResourcesManager.button_pressed.play();
						pauseBackground.setVisible(true);
						pause_resume.setVisible(true);
						pause_home.setVisible(true);
						pause_exit.setVisible(true);
						// The running check keeps a second tap from stopping the engine again or
						// rewriting the stored state.
						if (engine.isRunning()) {
							ResourcesManager.game_music.pause();
							engine.stop();
							Utility.savePreferences("game_state", "pause",activity);

						}
						TempleJump.showInterstitialAd(ResourcesManager.getInstance().activity);
					}
				});
		registerTouchArea(pauseSprite);
		// Binds each touch to the area it started on, so a finger lifted off the pause button
		// still sends its up event to that button.
		setTouchAreaBindingOnActionDownEnabled(true);
		
		hud.attachChild(scoreBoard);
		hud.attachChild(pauseSprite);
		// The dummy string only fixes the text buffer size: "Score: " is 7 characters plus 9 X's,
		// so each score text holds at most 16 characters.
		MonsterScore = new Text(195, 20, ResourcesManager.IngameScore, "",
				"Score: XXXXXXXXX".length(), vbom);
		// Standard alpha blending, so the 0.9 alpha set next makes the score slightly see-through.
		MonsterScore.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		MonsterScore.setAlpha(0.9f);
		DiamondScore = new Text(455, 20, ResourcesManager.IngameScore, "",
				"Score: XXXXXXXXX".length(), vbom);
		DiamondScore.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		DiamondScore.setAlpha(0.9f);
		MonsterScore.setText("0");
		DiamondScore.setText("0");
		hud.attachChild(MonsterScore);
		hud.attachChild(DiamondScore);
		hud.attachChild(pauseBackground);
		hud.attachChild(pause_home);
		hud.attachChild(pause_homeP);
		hud.attachChild(pause_resume);
		hud.attachChild(pause_resumeP);
		hud.attachChild(pause_exit);
		camera.setHUD(hud);
		registerTouchArea(pause_home);
		registerTouchArea(pause_homeP);
		registerTouchArea(pause_resume);
		registerTouchArea(pause_resumeP);
		registerTouchArea(pause_exit);
		// The overlay starts hidden; the pause button later shows only pause_resume, pause_home
		// and pause_exit, so the two "P" sprites stay hidden in this class.
		pauseBackground.setVisible(false);
		pause_resume.setVisible(false);
		pause_resumeP.setVisible(false);
		pause_home.setVisible(false);
		pause_homeP.setVisible(false);
		pause_exit.setVisible(false);
		camera.setHUD(hud);
		// Gravity starts straight down at Earth's 9.80665 m/s²; onAccelerationChanged later
		// replaces only the x part. The false argument turns off body sleeping.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		// Registers this scene for raw accelerometer events; disposeScene unregisters the same
		// listener, so the two calls must stay paired.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
		// Roof and side walls are 2 px static boxes at the camera edges; there is no floor box,
		// and the ground line further down takes that role.
		Rectangle roof = new Rectangle(0, 0, TempleJump.CAMERA_WIDTH, 2, vbom);
		Rectangle left = new Rectangle(0, 0, 2, TempleJump.CAMERA_HEIGHT, vbom);
		Rectangle right = new Rectangle(TempleJump.CAMERA_WIDTH, 0, 2, TempleJump.CAMERA_HEIGHT, vbom);
		// createFixtureDef takes density, elasticity and friction in that order, so the line
		// fixtures below get friction 2 and no bounce.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.0f, 0.0f); //Density, elasticity, and friction all 0.0
		
		final FixtureDef FIXTURE_DEF_Line1 = PhysicsFactory.createFixtureDef(0, 0.0f, 2);
		
		final FixtureDef FIXTURE_DEF_Line2 = PhysicsFactory.createFixtureDef(0, 0.0f, 2);
		
		final FixtureDef FIXTURE_DEF_GroundLine1 = PhysicsFactory.createFixtureDef(0, 0.0f, 2);
		final FixtureDef FIXTURE_DEF_GroundLine2 = PhysicsFactory.createFixtureDef(0, 0.0f, 2);
		
		PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyType.StaticBody, wallFixtureDef);
		
		FIXTURE_DEF_Line1.restitution = 0f;
		FIXTURE_DEF_Line2.restitution = 0f;
		
		// Zeroes the bounce that the static definition gave the player, so contacts alone do not
		// launch the player; jumps come only from the velocity set in jumpFace and MegajumpFace.
		FIXTURE_DEF_PLAYER.restitution = 0f;
		FIXTURE_DEF_GroundLine1.restitution = 0f;
		wallFixtureDef.restitution = 0f;
		
		attachChild(roof);
		attachChild(left);
		attachChild(right);
		// Registering the world as an update handler is what steps the simulation each frame; the
		// contact listener and connectors below depend on it.
		registerUpdateHandler(mPhysicsWorld);
		// The player starts near the bottom left of the play area, just above the lowest brick at
		// y 1090.
		player = new AnimatedSprite(12, 900, ResourcesManager.Player_TextureRegion, vbom);
		FIXTURE_DEF_PLAYER.isSensor = false;
		FIXTURE_DEF_PLAYER.restitution = 0f;
		body = Utility.createBoxBody(mPhysicsWorld, player, BodyType.DynamicBody,FIXTURE_DEF_PLAYER);
		// Two invisible static line bodies: the center line at y 400 and the ground line at y
		// 1274. Each is named through its Data so beginContact can tell them apart.
		centerLine = new Line(0, 400, TempleJump.CAMERA_WIDTH, 400, 6, vbom);
		centerLine.setColor(Color.TRANSPARENT);
		groundLine = new Line(0, 1274, TempleJump.CAMERA_WIDTH, 1274, 6, vbom);
		groundLine.setColor(Color.TRANSPARENT);
		body_Ground = PhysicsFactory.createLineBody(mPhysicsWorld, groundLine, FIXTURE_DEF_GroundLine1);
		body_Center = PhysicsFactory.createLineBody(mPhysicsWorld, centerLine, FIXTURE_DEF_GroundLine2);

		// Every body that takes part in contacts carries a Data; the listener casts user data to
		// Data and skips any pair in which either side is null.
		body.setUserData(new Data(null, "Player"));
		body_Ground.setUserData(new Data(null, "Ground"));
		body_Center.setUserData(new Data(null, "Center"));
		
		registerTouchArea(player);
		// jumpFace and MegajumpFace read the player's body back from the sprite, so this link must
		// be in place before the first contact.
		player.setUserData(body);
	
		attachChild(player);
		attachChild(groundLine);
		attachChild(centerLine);
		
		// The starting rows are 300 px apart (1090, 790, 490, 190, -110), the same gap used for
		// replacement bricks; the last row begins above the visible screen.
		addBricks(400 , 1090);
		addBricks(80 , 790);
		addBricks(400 , 490);
		addBricks(70 , 190);
		addBricks(70 , -110);
		
		// Position is synced from the body, rotation is not (false), so the player sprite stays
		// upright however the body turns.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(player, body, true, false));
		mPhysicsWorld.setContactListener(new ContactListener() {
			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}

			@Override
			public void endContact(Contact contact) {
				// When the player leaves any brick's line1, all bricks' line1 fixtures become
				// solid again and their line1Sensor flags are cleared, not only those of the brick
				// that was left.
				Data x1 = (Data) contact.getFixtureA().getBody().getUserData();
				Data x2 = (Data) contact.getFixtureB().getBody().getUserData();
			
				if (x1 != null && x2 != null) {
					// Checks both orders of the pair, because Box2D gives no fixed order for
					// fixture A and fixture B.
					if((x2.bodyName.equals("line1") && x1.bodyName.equals("Player"))  || x2.bodyName.equals("Player")  && x1.bodyName.equals("line1"))
					{
					  try
					   {
						Log.e("CatchEx", "Sensor false");
					   for(int i=0; i< brickObjects.size();i++)
					      {
					         if(brickObjects.get(i).bodyLine1 != null)
					          {
							 	  Array<Fixture> f2 = brickObjects.get(i).bodyLine1.getFixtureList();
							 	  for (int x = 0; x < f2.size; x++)
							 		  {
							 	  		  f2.get(x).setSensor(false);
							 		  }
								
							 	    brickObjects.get(i).line1Sensor = false;
					          }
					      }
					  
						 }

					catch(Exception e)
				 	{ 
							e.printStackTrace();
					}
				  }
				}
			}

			@Override
			public void beginContact(Contact contact) {
			
				Body bodyA = contact.getFixtureA().getBody();
				Body bodyB = contact.getFixtureB().getBody();
				Data x1 = (Data) bodyA.getUserData();
				Data x2 = (Data) bodyB.getUserData();
				if (x1 != null) 
					Log.d("TempleJump", "B x1 is " + x1.bodyName);
	
				if (x2 != null)
					Log.d("TempleJump","B x2 is "+ x2.bodyName);


				if (x1 != null && x2 != null) 
				  {
					 // Only the order Player then line2 is checked here. Touching a brick's line2
					 // turns that brick's line1 into a sensor, which Box2D reports but does not
					 // push back against, so the player passes through until endContact makes it
					 // solid again.
					 if (x2.bodyName.equals("line2") && x1.bodyName.equals("Player"))
					  {
					     if(x2.brick.bodyLine1 != null)
					        {
					          Array<Fixture> f = x2.brick.bodyLine1.getFixtureList();
					          for (int i = 0; i < f.size; i++)
					             {
					               f.get(i).setSensor(true);
					             }
								x2.brick.line1Sensor = true;
					        }
						Log.d("TempleJump", "update fixture");
						try
						   {
							Log.e("CatchEx", "Sensor true");
						   }
						catch (Exception e) 
						   {
							e.printStackTrace();
						   }
				  }
				}
				if (x1 != null && x2 != null) 
				{
                  // A bullet touching a monster only renames the monster's Data to "DEAD"; the
                  // monster update handler does the animation and body removal on a later frame,
                  // outside the contact callback.
                  if (x2.bodyName.equals("Bullet") && x1.bodyName.equals("monster"))
					{
						// Reaches the monster's Data through its owning brick rather than from the
						// contact body; both are expected to be the same object.
						Data d = (Data) x1.brick.bodyMonster.getUserData();
						d.bodyName = "DEAD";
						ResourcesManager.monsterDied.play();
					}
					else if(x2.bodyName.equals("monster") && x1.bodyName.equals("Bullet"))
					{
						Data d = (Data) x2.brick.bodyMonster.getUserData();
						d.bodyName = "DEAD";
						ResourcesManager.monsterDied.play();
						
					}
				}
				
				if (x1 != null && x2 != null) 
				{
					  // Pickups hide the diamond sprite and null its Data, so any later contact
					  // with that body fails the non-null check and cannot score again. The body
					  // itself stays in the world until addDiamond's animation ends. Red gives the
					  // mega jump (-18), blue adds one to diamondScore and pink gives the normal
					  // jump (-12).
					  if (x2.bodyName.equals("DiamondRed") && x1.bodyName.equals("Player"))
					{
						     mPhysicsWorld.getPhysicsConnectorManager().findShapeByBody(bodyB).setVisible(false);
						     bodyB.setUserData(null);
						     MegajumpFace(player);
						     ResourcesManager.diamond_collect.play();
					 }
					else if(x2.bodyName.equals("Player") && x1.bodyName.equals("DiamondRed"))
					{
						     mPhysicsWorld.getPhysicsConnectorManager().findShapeByBody(bodyA).setVisible(false);
						     bodyA.setUserData(null);
						     MegajumpFace(player);
						     ResourcesManager.diamond_collect.play();
					}
					if (x2.bodyName.equals("DiamondBlue") && x1.bodyName.equals("Player"))
					{
						mPhysicsWorld.getPhysicsConnectorManager().findShapeByBody(bodyB).setVisible(false);
						bodyB.setUserData(null);
						diamondScore++;
						DiamondScore.setText(""+ diamondScore);
						ResourcesManager.diamond_collect.play();
					 }
					else if(x2.bodyName.equals("Player") && x1.bodyName.equals("DiamondBlue"))
					{
						mPhysicsWorld.getPhysicsConnectorManager().findShapeByBody(bodyA).setVisible(false);
						bodyA.setUserData(null);
						diamondScore++;
						DiamondScore.setText(""+ diamondScore);
						ResourcesManager.diamond_collect.play();
					}
					if (x2.bodyName.equals("DiamondPink") && x1.bodyName.equals("Player"))
					{
						mPhysicsWorld.getPhysicsConnectorManager().findShapeByBody(bodyB).setVisible(false);
						bodyB.setUserData(null);
						jumpFace(player);
						ResourcesManager.diamond_collect.play();
					 }
					else if(x2.bodyName.equals("Player") && x1.bodyName.equals("DiamondPink"))
					{
						mPhysicsWorld.getPhysicsConnectorManager().findShapeByBody(bodyA).setVisible(false);
						bodyA.setUserData(null);
						jumpFace(player);
						ResourcesManager.diamond_collect.play();
					}
					// Touching a monster loads the game over scene; nothing here stops a second
					// contact during the same step from calling it again.
					if (x2.bodyName.equals("monster") && x1.bodyName.equals("Player"))
					{
						SceneManeger.getInstance().loadGameOverScene(engine);
						ResourcesManager.game_music.pause();
						ResourcesManager.playerDied.play();
					}
					else if(x2.bodyName.equals("Player") && x1.bodyName.equals("monster"))
					{
						SceneManeger.getInstance().loadGameOverScene(engine);
						ResourcesManager.game_music.pause();
						ResourcesManager.playerDied.play();
					}
				}
				if (x1 != null && x2 != null) 
				{
					// The first ground touch gives a mega jump and makes the ground a sensor.
					// Gjump stays true, so afterwards the player falls through, and the off-screen
					// check in the last update handler ends the game.
					if (x2.bodyName.equals("Ground") && x1.bodyName.equals("Player") && !Gjump)
					{
						Gjump =  true;
						MegajumpFace(player);
						Array<Fixture> f = body_Ground.getFixtureList();
						for(int i = 0; i< f.size; i++)
						{
							f.get(i).setSensor(true);
						}
					}
					else if(x2.bodyName.equals("Player") && x1.bodyName.equals("Ground") && !Gjump)
					{
						Gjump = true;
						MegajumpFace(player);
						Array<Fixture> f = body_Ground.getFixtureList();
						for(int i = 0; i< f.size; i++)
						{
							f.get(i).setSensor(true);
						}
					}
					
				}
				
				if (x1 != null && x2 != null) 
				{
					// Landing on a solid line1 scores 100 and triggers the next jump and scroll.
					// The loop only checks whether any brick still has a solid line1; the work
					// acts on x2.brick. The return after the first match limits it to one modifier
					// per contact.
					if (x2.bodyName.equals("line1") && x1.bodyName.equals("Player"))
					  {
						try
						  {
							Log.e("CatchEx", "Collision Jump Block");
							   for(int i=0; i< brickObjects.size();i++)
							      {
							         if(brickObjects.get(i).bodyLine1!=null && brickObjects.get(i).line1Sensor == false)
							            {
								        	Log.d("After Collision With Brick", "" +  brickObjects.size());
								        	
								        	 // A bar with tag 2 is marked "DEADBAR" on landing,
								        	 // and the cleanup handler removes and replaces it on
								        	 // a following frame.
								        	 if(x2.brick.bar1.getTag() == 2)
								        	 {
								        		 Data d = (Data) x2.brick.bodybar1.getUserData();
							                     d.bodyName = "DEADBAR";
								        	 }
								        	 // The work runs from onModifierStarted, which fires
								        	 // on the modifier's first update, so the jump comes
								        	 // about one frame after landing; the 1 s delay only
								        	 // sets how long the modifier stays registered.
								        	 DelayModifier delay = new DelayModifier(1.0f, new IEntityModifierListener() {
								        		 @Override
								        		 public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
								        		 {
								        			 // Deferred to the update thread so the velocity
								        			 // changes and the new modifiers from moveDown happen
								        			 // outside the physics step that raised this contact.
								        			 engine.runOnUpdateThread(new Runnable() {
								        				 @Override
								        				 public void run()
								        				 {
								        					 jumpFace(player);
								        					 moveDown();
								        					 monsterScore += 100;
								        					 MonsterScore.setText("" + monsterScore);
								        				 }
								        			 });
								        		 }

								        		 @Override
								        		 public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
								        		 {
								        		 }
								        	 });
								        	 // Auto-unregistering keeps a new modifier from piling
								        	 // up on the scene with each landing.
								        	 delay.setAutoUnregisterWhenFinished(true);
								        	 registerEntityModifier(delay);
								        	 return;
							            }
							      }
						  }
						 catch(Exception e)
					 	{ 	
								e.printStackTrace();	
						}
					 } 
				} 
			}

		});

		// The auto-parallax background moves by 5 each second, and each entity scales that by its
		// own factor: 0 keeps the base picture fixed and -5 moves the mummies and pillar.
		VerticalAutoParallaxBackground autoParallaxBackground = new VerticalAutoParallaxBackground(0, 0, 0, 5);
		vpBackground = new VerticalParallaxEntity(0, new Sprite(0, 40,ResourcesManager.gameBackground, vbom));
		vpMummy = new VerticalParallaxEntity(-5, new Sprite(50, -326,ResourcesManager.game_leftMummy, vbom), 2000);
		setTouchAreaBindingOnActionDownEnabled(true);
		vpRightMummy = new VerticalParallaxEntity(-5, new Sprite(610,-500, ResourcesManager.game_rightMummy, vbom), 2000);
		vpPillar =  new VerticalParallaxEntity(-5, new Sprite(0,0, ResourcesManager.gamePillar, vbom));
		autoParallaxBackground.attachVerticalParallaxEntity(vpBackground);
		autoParallaxBackground.attachVerticalParallaxEntity(vpMummy);
		autoParallaxBackground.attachVerticalParallaxEntity(vpRightMummy);
		autoParallaxBackground.attachVerticalParallaxEntity(vpPillar);
		setBackground(autoParallaxBackground);
		
		// Every 3 s a diamond spawns at x 200..599 and y 900..1199. f runs from 1 to 15: 1-8 gives
		// red (8 in 15), 9-12 blue (4 in 15) and 13-15 pink (3 in 15), so f = 10 spawns a blue
		// diamond with tag 2.
		registerUpdateHandler(new TimerHandler(3, true, new ITimerCallback() {
			
			 @Override
			 public void onTimePassed(final TimerHandler pTimerHandler) 
			 
			 {
				
				 Random x = new Random();
				 Random y = new Random();
				 int width = x.nextInt(400) + 200;
				 int hight = y.nextInt(300) + 900;
				
				 int f = x.nextInt(15)+1;
				 if(f>=1 && f<=8)
				 {
				   addDiamond(width,hight, ResourcesManager.diamondRed_TextureRegion, 1);
				 }else if(f>=9 && f<=12)
				 {
					 addDiamond(width,hight, ResourcesManager.diamondBlue_TextureRegion, 2);
				 }else if(f>=13 && f<=15)
				 {
					 addDiamond(width,hight, ResourcesManager.diamondPink_TextureRegion, 3);
				 }
			 }
		 }));
		
		
		registerUpdateHandler(new TimerHandler(10, false, new ITimerCallback() {

	
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				autoParallaxBackground.detachVerticalParallaxEntity(vpMummy2);
				
			}
		}));
		
		registerUpdateHandler(new TimerHandler(15, false, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
		}
		}));
		
		registerUpdateHandler(new TimerHandler(17, false, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
			
		}
		}));
		// Each finger lift anywhere on the scene fires one bullet from the player toward that
		// point; returning false leaves the event unconsumed.
		setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) 
			{
				if (pSceneTouchEvent.isActionUp()) 
				  {
					float x = pSceneTouchEvent.getX();
			        float y = pSceneTouchEvent.getY();
				    addFire(x,y);	
				   }
				
				if(pSceneTouchEvent.isActionMove()) 
				 {
					
				  }
				return false;
				
			}


		});

		// Reports a touch as handled only on a finger lift inside the player sprite; other area
		// touches fall through.
		setOnAreaTouchListener(new IOnAreaTouchListener() {
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final ITouchArea pTouchArea, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()
						&& player.contains(pSceneTouchEvent.getX(),
								pSceneTouchEvent.getY())) {
					return true;
				}
				return false;
			}
		    private void jumpFace(Sprite face) 
			  {
				 Body faceBody = (Body) face.getUserData();
				 faceBody.setLinearVelocity(0, jumpY);
			  }
		});
	
		 // Each frame this handler looks for monsters whose Data says "DEAD" and swaps each for a
		 // one-shot death animation at the same spot and facing. The sprite tag chooses the art:
		 // 10 dragon, 20 dinosaur, 30 red monster. Afterwards the monster body is removed.
		 registerUpdateHandler(new IUpdateHandler() {
			 
			    @Override
				public void reset() {
				}

				@Override
				public void onUpdate(float pSecondsElapsed) 
				 {
		      try
		      {
			    Log.e("Excep", "onupdate");	
				if (brickObjects != null)
				{
				     for (int q = 0; q < brickObjects.size(); q++)
					   {
					      Brick bb = brickObjects.get(q);
					   if(bb.monsterSprite != null)
						  {
		                      Data d = (Data) bb.bodyMonster.getUserData();
			                 if (d.bodyName.equals("DEAD"))
				       		   {
			                      // Renaming to "ANIMATED" before anything else means a monster is
			                      // handled once, even though this scan runs every frame.
			                      d.bodyName = "ANIMATED";
					        
						      if(bb.monsterSprite.getTag() == 10)
						      {
						    	 if(bb.monsterSprite.isFlippedHorizontal())
						          {
						    		    final AnimatedSprite monsDragon = new AnimatedSprite(bb.monsterSprite.getX(), bb.monsterSprite.getY(), ResourcesManager.dragonMonster_TextureRegion, vbom);
								        monsDragon.setFlippedHorizontal(true);
								        attachChild(monsDragon);
								        // Frames 3 to 4 at 200 ms each, not looped; the helper
								        // sprite hides itself when the run ends and is detached
								        // and disposed on the update thread.
								        monsDragon.animate(new long[]{200,200}, 3, 4, false, new AnimatedSprite.IAnimationListener() {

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
												pAnimatedSprite.setVisible(false);
												
											}

											@Override
											public void onAnimationFrameChanged(
													AnimatedSprite pAnimatedSprite,
													int pOldFrameIndex,
													int pNewFrameIndex) {
												
											}

											@Override
											public void onAnimationFinished(
													final AnimatedSprite pAnimatedSprite) {
												
                                                 engine.runOnUpdateThread(new Runnable() {
						                            @Override
						                 	         public void run()
						                        	 {
						                            	detachChild(monsDragon);
						                        	     monsDragon.dispose();
						                             }
					                               });
												
												
											}
										});
								       }
						         else
						          {
						        	 final AnimatedSprite monsDragon = new AnimatedSprite(bb.monsterSprite.getX(), bb.monsterSprite.getY(), ResourcesManager.dragonMonster_TextureRegion, vbom);
						        	 attachChild(monsDragon);
						        	 monsDragon.animate(new long[]{200,200}, 3, 4, false, new AnimatedSprite.IAnimationListener() {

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
												pAnimatedSprite.setVisible(false);
												
											}

											@Override
											public void onAnimationFrameChanged(
													AnimatedSprite pAnimatedSprite,
													int pOldFrameIndex,
													int pNewFrameIndex) {
																							
											}

											@Override
											public void onAnimationFinished(
													final AnimatedSprite pAnimatedSprite) {
												
                                                 engine.runOnUpdateThread(new Runnable() {
						                            @Override
						                 	         public void run()
						                        	 {
						                            	detachChild(monsDragon);
						                        	     monsDragon.dispose();

						                             }
					                               });
												
												
											}
										});
						          }
								
				      		 }
						 // The tag blocks are separate ifs, not else-ifs; a tag matches at most
						 // one of them, and any other tag gets no animation but still has its body
						 // removed below.
						 if(bb.monsterSprite.getTag() == 20)
						 {
						    	 if(bb.monsterSprite.isFlippedHorizontal())
						          {
						    		 final AnimatedSprite monsDino = new AnimatedSprite(bb.monsterSprite.getX(), bb.monsterSprite.getY(), ResourcesManager.monsterDinosour_TextureRegion, vbom);
						    		 monsDino.setFlippedHorizontal(true);      
						    		 attachChild(monsDino);
						    		 monsDino.animate(new long[]{200,200}, 3, 4, false, new AnimatedSprite.IAnimationListener() {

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
												pAnimatedSprite.setVisible(false);
											
												
											}

											@Override
											public void onAnimationFrameChanged(
													AnimatedSprite pAnimatedSprite,
													int pOldFrameIndex,
													int pNewFrameIndex) {
												
											}

											@Override
											public void onAnimationFinished(
													final AnimatedSprite pAnimatedSprite) {
												
                                                 engine.runOnUpdateThread(new Runnable() {
						                            @Override
						                 	         public void run()
						                        	 {
						                            	detachChild(monsDino);
						                        	     monsDino.dispose();

						                             }
					                               });
												
												
											}
										});
						         }
						       else
						          {
						    		 final AnimatedSprite monsDino = new AnimatedSprite(bb.monsterSprite.getX(), bb.monsterSprite.getY(), ResourcesManager.monsterDinosour_TextureRegion, vbom);
						        	 attachChild(monsDino);
						        	 monsDino.animate(new long[]{200,200}, 3, 4, false, new AnimatedSprite.IAnimationListener() {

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
												pAnimatedSprite.setVisible(false);
												
											}

											@Override
											public void onAnimationFrameChanged(
													AnimatedSprite pAnimatedSprite,
													int pOldFrameIndex,
													int pNewFrameIndex) {
																							
											}

											@Override
											public void onAnimationFinished(
													final AnimatedSprite pAnimatedSprite) {
												
                                                 engine.runOnUpdateThread(new Runnable() {
						                            @Override
						                 	         public void run()
						                        	 {
						                            	detachChild(monsDino);
						                        	     monsDino.dispose();

						                             }
					                               });
												
												
											}
										});
						          }
							 
						
						 }
						  if(bb.monsterSprite.getTag() == 30)
							 {
							    	 if(bb.monsterSprite.isFlippedHorizontal())
							          {
							    		 final AnimatedSprite monsRed = new AnimatedSprite(bb.monsterSprite.getX(), bb.monsterSprite.getY(), ResourcesManager.redMonster_TextureRegion, vbom);
							    		 monsRed.setFlippedHorizontal(true);      
							    		 attachChild(monsRed);
							    		 // The red monster's death uses frames 2 to 3 rather than
							    		 // 3 to 4.
							    		 monsRed.animate(new long[]{200,200}, 2, 3, false, new AnimatedSprite.IAnimationListener() {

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
													pAnimatedSprite.setVisible(false);
												
													
												}

												@Override
												public void onAnimationFrameChanged(
														AnimatedSprite pAnimatedSprite,
														int pOldFrameIndex,
														int pNewFrameIndex) {
													
												}

												@Override
												public void onAnimationFinished(
														final AnimatedSprite pAnimatedSprite) {
													
	                                                 engine.runOnUpdateThread(new Runnable() {
							                            @Override
							                 	         public void run()
							                        	 {
							                            	detachChild(monsRed);
							                        	     monsRed.dispose();

							                             }
						                               });
													
													
												}
											});
							         }
							       else
							          {
							    		 final AnimatedSprite monsRed = new AnimatedSprite(bb.monsterSprite.getX(), bb.monsterSprite.getY(), ResourcesManager.redMonster_TextureRegion, vbom);
							        	 attachChild(monsRed);
							        	 monsRed.animate(new long[]{200,200}, 2, 3, false, new AnimatedSprite.IAnimationListener() {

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
													pAnimatedSprite.setVisible(false);
													
												}

												@Override
												public void onAnimationFrameChanged(
														AnimatedSprite pAnimatedSprite,
														int pOldFrameIndex,
														int pNewFrameIndex) {
																								
												}

												@Override
												public void onAnimationFinished(
														final AnimatedSprite pAnimatedSprite) {
													
	                                                 engine.runOnUpdateThread(new Runnable() {
							                            @Override
							                 	         public void run()
							                        	 {
							                            	detachChild(monsRed);
							                        	     monsRed.dispose();


							                             }
						                               });
													
													
												}
											});
							          }
								 
							
							 }	
		                      // Runs for every "DEAD" monster whatever its tag; the death sprite
		                      // was already placed from the monster sprite's position before this
		                      // call.
		                      bb.removeMonsterBody();
				       		   }
					      }
				     }
                   }
		      }catch (Exception e) 
				  {
					e.printStackTrace();
		          }
		        }
		 });
	    
		// Each frame, bricks with tag 1 bounce between x 3 and 420, and monsters on tag 4 bricks
		// patrol along their bar. Speed is drawn again each frame from 1 to 9, but it is applied
		// only when a turn point is passed, so inside the range a brick keeps its last velocity.
		registerUpdateHandler(new IUpdateHandler()
		 {
		  @Override
		  public void reset() {
		
		  }
         @Override
		  public void onUpdate(final float pSecondsElapsed)
		{
        	 // Move bricks side to side and turn monsters at the brick edges
        	 if (brickObjects != null)
             {
                Random x = new Random();
        	    int randomVal = x.nextInt(9);
        	    
        	   try
        	   {
				  int xValue = randomVal+1 ;
				  Log.e("CatchEx", "move brick");
				  for(int i=0; i< brickObjects.size();i++)
				  {
					 
					  bric = brickObjects.get(i);
					  // The bar and both of a brick's line bodies get the same velocity, so they
					  // keep moving as one.
					  if(bric.bar1.getTag() == 1 && bric.bar1.getX() < 3)
					  {
						  	bric.bodyLine1.setLinearVelocity(xValue, 0f);
                			bric.bodybar1.setLinearVelocity(xValue, 0f);
                			bric.bodyLine2.setLinearVelocity(xValue, 0f);
							
					  }
					  else if(bric.bar1.getTag() == 1 && bric.bar1.getX() > 420)
					  {
						 
						  	bric.bodyLine1.setLinearVelocity(-xValue, 0f);
							bric.bodybar1.setLinearVelocity(-xValue, 0f);
							bric.bodyLine2.setLinearVelocity(-xValue, 0f);
						
					  }
					  if(bric.monsterSprite != null)
						{
							// Right turn point: with a bar at x 100 and width 300, width is 400
							// and the monster turns left once its x passes 250. It turns right
							// again once its x falls below the bar's left edge at 100.
							float width = bric.bar1.getX() + bric.bar1.getWidth();
							if(moveDownStatus ==false)
							{
								if(bric.bar1.getTag() == 4 && bric.monsterSprite.getX() < bric.bar1.getX())
								{
									bric.monsterSprite.setFlippedHorizontal(true);
									bric.bodyMonster.setLinearVelocity(xValue, 0f);
								}
								else if(bric.bar1.getTag() == 4 && bric.monsterSprite.getX() > width - 150 && bric.bodyMonster != null)
								{
									bric.monsterSprite.setFlippedHorizontal(false);
									bric.bodyMonster.setLinearVelocity(-xValue, 0f);
								}
							 }
						}
				  }
			 	} catch (Exception e) 
				  {
						e.printStackTrace();
				  }
			 }
          }
         
		 
	});
		
		registerUpdateHandler(new IUpdateHandler()
		 {
		  @Override
		  public void reset() {
		
		  }
         @Override
		 public void onUpdate(final float pSecondsElapsed){
        	 
		 }});
		
		

		// Cleanup runs on the flags the last handler sets, so removal happens one frame after a
		// sprite is tagged 100.
		registerUpdateHandler(new IUpdateHandler() 
		{
			@Override
			public void reset() {

			}

			@Override
		    public void onUpdate(final float pSecondsElapsed) 
			  {	
				if(bulletsobject != null)
					{
					  for (Iterator<BulletFire> iter = bulletsobject.iterator(); iter.hasNext();)
					    {
					        BulletFire bF = iter.next();
					         if (bF.bullet.getTag() == 100)
					         {
					        	 bF.destroyBullet();
					             bulletsobject.remove(bF);
					             // At most one bullet is removed per frame; the break is needed
					             // because removing through the Vector rather than the iterator
					             // would make the next iterator call throw.
					             break;
					         }
				    	
				    	}
					}
			
				 if(brickObjects != null )
			    {
					 try{
						 
				     // The front brick is recycled once it has dropped below the screen (tag 100).
				     // The two branches differ only in whether a monster body is removed too.
				     if(brickObjects.get(0).bodyMonster != null && brickObjects.get(0).bar1.getTag() == 100)
				    {
				    	  Log.e("CatchEx","brick is out of screen");
				    	  Log.d("SizeArray before Remove", "" +  brickObjects.size());
				    	  Random x = new Random();
						  int randomX = x.nextInt(423) + 1;
				    	  // Removal and replacement are deferred to the update thread, so the
				    	  // "after Remove" log still shows the old size. The new brick gets x
				    	  // 1..423 and sits 300 px above whatever brick is then last.
				    	  engine.runOnUpdateThread(new Runnable() {
							
							@Override
							public void run() {
								
								 	brickObjects.get(0).removeBody();
									brickObjects.get(0).removeMonsterBody();
								 	brickObjects.remove(0);
									addBricks(randomX , brickObjects.get(brickObjects.size()-1).bar1.getY()-300);
				    	  		    moveDown();
							}
				    	  });
				    	  Log.d("SizeArray after Remove", "" +  brickObjects.size());
				    }
				    else if(brickObjects.get(0).bodyMonster == null && brickObjects.get(0).bar1.getTag() == 100) 
				    {
				    	  Log.e("CatchEx","brick is out of screen");
				    	  Log.d("SizeArray before Remove", "" +  brickObjects.size());
				    	  Random x = new Random();
						  int randomX = x.nextInt(423) + 1;
				    	  engine.runOnUpdateThread(new Runnable() {
							
							@Override
							public void run() {
								
								 	brickObjects.get(0).removeBody();
								 	brickObjects.remove(0);
									addBricks(randomX , brickObjects.get(brickObjects.size()-1).bar1.getY()-300);
				    	  		    moveDown();
							}
				    	  });
				    	  Log.d("SizeArray after Remove", "" +  brickObjects.size());
				    }
				     // A "DEADBAR" brick is taken out and replaced at once; the break stops the
				     // for-each right after the removal, which would otherwise throw on the next
				     // step.
				     for (Brick deadBrick : brickObjects) 
				     {
								Data d = (Data) deadBrick.bodybar1.getUserData();
								if (d.bodyName.equals("DEADBAR")) 
								{
						              deadBrick.removeBody();
						              brickObjects.remove(deadBrick);
									  Random x = new Random();
									  int randomX = x.nextInt(423) + 1;
									  addBricks(randomX , brickObjects.get(brickObjects.size()-1).bar1.getY()-300);
					    	  		  moveDown();
					    	  		  break;
								}
					}
					  
				 }catch (Exception e) 
				  {
							e.printStackTrace();
				   }
			    
		        }
		     }
     	});
		
		
		// Tags things for the cleanup handler and ends the game when the player falls past the
		// bottom of the camera.
		registerUpdateHandler(new IUpdateHandler() 
		{
			@Override
			public void reset() {

			}

			@Override
		    public void onUpdate(final float pSecondsElapsed) 
			  {	
				if(player != null)
			    {
                   // This check runs on every frame while the player is below the screen.
                   if(player.getY() > TempleJump.CAMERA_HEIGHT)
                    {
                   	  SceneManeger.getInstance().loadGameOverScene(engine);
                      ResourcesManager.game_music.pause();
                      ResourcesManager.playerDied.play();
                    }
                 }
				
				if(bulletsobject != null)
				{
					for(int i=0 ; i< bulletsobject.size();i++)
					{
						BulletFire bulletFire = bulletsobject.get(i);
						if(bulletFire != null)
						{
							Sprite bulletSprite = bulletFire.bullet;
							// Bullets are tagged 100 once their sprite position leaves the camera
							// rectangle on any side.
							if( bulletSprite.getX() > TempleJump.CAMERA_WIDTH || bulletSprite.getX() < 0  || bulletSprite.getY() > TempleJump.CAMERA_HEIGHT || bulletSprite.getY() < 0)
							{	bulletSprite.setTag(100);
							}
						}
					}
				}
				
				 // Only the front brick is checked, which relies on brickObjects keeping the
				 // lowest brick at index 0.
				 if(brickObjects != null )
			    {
					  if(brickObjects.get(0) != null )
					  {
						  if(brickObjects.get(0).bar1.getY() > TempleJump.CAMERA_HEIGHT )
						 {
							 
							 brickObjects.get(0).bar1.setTag(100);
		
						}
					  }
				}
		  }
		});
	}
	
	/**
	 * Plays player frames 0 to 3 at 100 ms each, once: 400 ms per jump.
	 */
	private void playerAnimate() 
	{
		player.animate(new long[] { 100, 100, 100, 100 }, 0, 3, false,new IAnimationListener() {

			@Override
			public void onAnimationStarted(
					AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) 
			{
			}

			@Override
			public void onAnimationLoopFinished(
					AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) 
			{
			}

			@Override
			public void onAnimationFrameChanged(
					AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex,
					int pNewFrameIndex) 
			{
				
			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) 
			{
				
			}
		});
	}
	
	/**
	 * Scrolls the level down by moving every brick body for 0.75 s, then sets new side-to-side
	 * motion. At speed 10 that is 7.5 m of travel while nothing else changes the velocity. Both
	 * callbacks catch all exceptions, so a failure partway leaves the remaining bricks unchanged.
	 */
	public void moveDown()
	{
		DelayModifier moveDownModifier = new DelayModifier(0.75f, new IEntityModifierListener() {
		    @Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) 
		    {
		    	 // One vector serves as the downward velocity for every body in the loop.
		    	 Vector2 brickDown  = Vector2Pool.obtain(0, speed);
		    	 try
				   {
					  Log.d("CatchEx", "Move down");
							 for(int i=0; i< brickObjects.size();i++)
							     {
								    Log.d("SizeArray while Jump start", "" + brickObjects.size());
			 						if(brickObjects.get(i) != null)
			 						 {
			 							// All four tags get the same downward velocity; only tags
			 							// 3 and 4 also move a monster body.
			 							if(brickObjects.get(i).bar1.getTag() == 1)
			  							{
			  							   bric = brickObjects.get(i);
											bric.bodyLine1.setLinearVelocity(brickDown);
 		                                    bric.bodybar1.setLinearVelocity(brickDown);
 		                                    bric.bodyLine2.setLinearVelocity(brickDown);
				     				    }
			  						   else
			  						   if(brickObjects.get(i).bar1.getTag() == 2)
									    {  bric = brickObjects.get(i);
                		                    bric.bodyLine1.setLinearVelocity(brickDown);
                		                    bric.bodybar1.setLinearVelocity(brickDown);
                		                    bric.bodyLine2.setLinearVelocity(brickDown);
				    				    }
			  						  else
									   if(brickObjects.get(i).bar1.getTag() == 4)
									    {  bric = brickObjects.get(i);
										    bric.bodyLine1.setLinearVelocity(brickDown);
  		                                    bric.bodybar1.setLinearVelocity(brickDown);
  		                                    bric.bodyLine2.setLinearVelocity(brickDown);
  		                                    if(bric.bodyMonster != null)
  		                                     {
  		                                    	bric.bodyMonster.setLinearVelocity(brickDown);
  		                                    } 
				    				     }
			  				         else
									  if(brickObjects.get(i).bar1.getTag() == 3)
									    {
									    	bric = brickObjects.get(i);
	                                        bric.bodyLine1.setLinearVelocity(brickDown);
	                                        bric.bodybar1.setLinearVelocity(brickDown);
	                                        bric.bodyLine2.setLinearVelocity(brickDown);
	                                        if(bric.bodyMonster != null)
		                                     {
		                                    	bric.bodyMonster.setLinearVelocity(brickDown);
		                                     }
				    					}
			 						}
							     }
							 
							 // Set after all bricks are moving down, so the patrol handler stops
							 // steering monsters until onModifierFinished clears it.
							 moveDownStatus = true;
				     
				   }
			
				 catch(Exception e)
			 	{ 
				 	e.printStackTrace();
			    } 

		    }
		    @Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
		    {
		  	  try
			   {
				  Log.d("CatchEx", "Move down");
				  for(int i=0; i< brickObjects.size();i++)
				  {
					Log.d("SizeArray while Jump finish", "" + brickObjects.size());
					if(brickObjects.get(i) != null)
					{
						// A new sideways speed from 1 to 5 is drawn for each brick. Tag 1 bars
						// start drifting right, tags 2 and 3 stop, and tag 4 bars stop while their
						// monster faces and walks right.
						int xValue = new Random().nextInt(5) + 1 ;
  					    if(brickObjects.get(i).bar1.getTag() == 1)
						{
  							bric = brickObjects.get(i);
						    bric.bodyLine1.setLinearVelocity(xValue, 0f);
                			bric.bodybar1.setLinearVelocity(xValue, 0f);
                			bric.bodyLine2.setLinearVelocity(xValue, 0f);
						   }
					  else 
						  if(brickObjects.get(i).bar1.getTag() == 2)
						  {
							  bric = brickObjects.get(i);
							  bric.bodyLine1.setLinearVelocity(0f, 0f);
							  bric.bodybar1.setLinearVelocity(0f, 0f);
							  bric.bodyLine2.setLinearVelocity(0f, 0f);
						  }
					 else
					  if(brickObjects.get(i).bar1.getTag() == 4)
						{
						  bric = brickObjects.get(i);
						  bric.bodyLine1.setLinearVelocity(0f, 0f);
                  		  bric.bodybar1.setLinearVelocity(0f, 0f);
                 		  bric.bodyLine2.setLinearVelocity(0f, 0f);
                		  if(bric.monsterSprite != null)
                		  {
                 	         bric.monsterSprite.setFlippedHorizontal(true);
                		   }
                 		   if(bric.bodyMonster != null)
                 		   {
                   			 bric.bodyMonster.setLinearVelocity(xValue,0f);
                		   }
					   }
					 else
						 if(brickObjects.get(i).bar1.getTag() == 3)
							{
								bric = brickObjects.get(i);
		              			bric.bodyLine1.setLinearVelocity(0f, 0f);
		              			bric.bodybar1.setLinearVelocity(0f, 0f);
		              			bric.bodyLine2.setLinearVelocity(0f, 0f);
		              			if(bric.bodyMonster != null)
		              			{
		              				bric.bodyMonster.setLinearVelocity(0f,0f);
		              			}
							}
					}
					
				    // Cleared inside the loop, so it is already false after the first brick; when
				    // the list is empty it stays true.
				    moveDownStatus = false;
				       }
				 }
				 catch(Exception e)
			 	{ 
					  	 e.printStackTrace();
				 }
		   }
		});
		// Auto-unregistering drops each scroll modifier once it finishes, since a new one is added
		// on every landing and every recycle.
		moveDownModifier.setAutoUnregisterWhenFinished(true);
		this.registerEntityModifier(moveDownModifier);
	}

	/**
	 * Builds one brick, places it with its left edge at x and top at y through setRightBrick, and
	 * appends it. Callers pass a y above the last brick to keep the list ordered from lowest to
	 * highest. If an exception is thrown the brick is not added.
	 */
	private void addBricks(float x, float y) 
	{
		try{
		 
	      Brick brick = new Brick(this, vbom, mPhysicsWorld);
          {
			brick.setRightBrick(x, y);
		  }
		
		 brickObjects.add(brick);
		 Log.d("After Adding Single Brick", "" +  brickObjects.size());
		}catch(Exception e)
		{ 	
				e.printStackTrace();	
		}
	}

	@Override
	public void onBackKeyPressed() 
	{
		  AlertDialoge.showAlert(activity, engine);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_GAME;
	}


	@Override
	public void disposeScene() {
		// Undoes the accelerometer registration made in createBackground.
		sensorManager.unregisterListener(this);
	}

	public void gameToast(final String msg) {
		// Posted to the UI thread because Android shows a Toast only from a thread with a Looper,
		// and scene code runs on the engine's update thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			}
		});

	}

	@Override
	public void onAccelerationAccuracyChanged(
			AccelerationData pAccelerationData) {
	}

	private PhysicsWorld mPhysicsWorld;

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		// Only readings with Z >= 0 change gravity. Tilt sets the x part to nine times the
		// sensor's x and keeps y at Earth gravity, so x = 1.5 gives 13.5 m/s² sideways.
		if (pAccelerationData.getZ() >= 0) {
			final Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getX()* 9, SensorManager.GRAVITY_EARTH);
			mPhysicsWorld.setGravity(gravity);
			Vector2Pool.recycle(gravity);
		}
	}

	/**
	 * Sets a straight-up velocity of 12 and zero sideways, which also cancels any tilt drift the
	 * player had.
	 */
	private void jumpFace(Sprite face) {
		playerAnimate();
		Body faceBody = (Body) face.getUserData();
		faceBody.setLinearVelocity(0, jumpY);
		ResourcesManager.playerJump.play();
	}
	
	/**
	 * Stronger jump (-18 against -12) used for red diamonds, the first ground touch and nothing
	 * else.
	 */
	private int MegajumpY = -18;
	private void MegajumpFace(Sprite face) {
		playerAnimate();
		Body faceBody = (Body) face.getUserData();
		faceBody.setLinearVelocity(0, MegajumpY);
		ResourcesManager.playerJump.play();
	}
	
	
	private float tiltSpeedX;
	private float tiltSpeedY;
	private SensorManager sensorManager;

	/**
	 * Raw accelerometer events are ignored; tilt changes gravity only through
	 * onAccelerationChanged.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	private void addFire(float x, float y) { 
	
			// Box2D positions are in metres, and PIXEL_TO_METER_RATIO_DEFAULT (32) converts them to
			// pixels: 3.5 m becomes 112 px.
			float PlayerX = body.getPosition().x * PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
			float PlayerY = body.getPosition().y * PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
			// The bullet goes into bulletsobject so the per-frame handlers can tag it when it
			// leaves the screen and destroy it.
			BulletFire bulletF = new BulletFire(PlayerX, PlayerY,x,y, vbom,this,mPhysicsWorld);
		    bulletF.Fire();
			bulletsobject.add(bulletF);
			
	}


	/**
	 * Builds a sensor bullet at the player's position and sends it at speed 100 toward (x, y).
	 */
	private void addArrow(float x, float y) {
		        FixtureDef bulletFixture = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f);
				float PlayerX = body.getPosition().x * PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
				float PlayerY = body.getPosition().y * PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
				Sprite bullet = new Sprite(PlayerX, PlayerY, ResourcesManager.gunBullet, vbom);
				// A sensor reports the contact that renames a monster "DEAD" without pushing
				// either body.
				bulletFixture.isSensor = true;
				Body bodyBullet = PhysicsFactory.createBoxBody(mPhysicsWorld,bullet, BodyType.DynamicBody, bulletFixture);
				bodyBullet.setUserData(new Data(null, "Bullet"));
				PhysicsConnector cBullet = new PhysicsConnector(bullet, bodyBullet, true, true);
				// The direction runs from the sprite position toward the target: for a target 100
				// px right and 100 px below, atan2 gives π/4 and vx and vy are each about 70.7.
				float directionX = x - bullet.getX();
				float directionY = y - bullet.getY();
				float rotationAngle = (float) Math.atan2(directionY, directionX);
				gameToast("Angle before" + rotationAngle);
				if (rotationAngle > 180) {
					rotationAngle = 360 - rotationAngle;
					gameToast("Angle After diff" + rotationAngle);
				}
				bullet.setRotation(MathUtils.radToDeg(rotationAngle));
				bodyBullet.setTransform(bodyBullet.getWorldCenter(), rotationAngle);
				float vx = (float) (100 * Math.cos(rotationAngle));
				float vy = (float) (100 * Math.sin(rotationAngle));
				bodyBullet.setLinearVelocity(vx, vy);
				attachChild(bullet);
				mPhysicsWorld.registerPhysicsConnector(cBullet);
	}


	/**
	 * Holds only the most recently spawned diamond; each addDiamond call replaces it.
	 */
	private AnimatedSprite diamond;

	/**
	 * Spawns a sensor diamond on a kinematic body, which gravity does not move. Tags 1, 2 and 3
	 * give red, blue and pink names for beginContact; any other tag leaves the body without Data,
	 * so it never matches a contact.
	 */
	private void addDiamond(int x, int y, PixelPerfectTiledTextureRegion diamond_TextureRegion, final int tag) {
		FixtureDef diamondFixture = PhysicsFactory.createFixtureDef(0, 0, 0);
		diamondFixture.isSensor = true;
		diamond = new AnimatedSprite(x, y , diamond_TextureRegion, vbom);
		final Body bodyDiamond = Diamond.createBoxBody(mPhysicsWorld, diamond, BodyDef.BodyType.KinematicBody,diamondFixture);
		if (tag == 1) {
			bodyDiamond.setUserData(new Data(null, "DiamondRed"));
		} else if (tag == 2) {
			bodyDiamond.setUserData(new Data(null, "DiamondBlue"));
		} else if (tag == 3 ) {
			bodyDiamond.setUserData(new Data(null, "DiamondPink"));
		}
		// Position only, no rotation sync, as with the player.
		final PhysicsConnector cDiamond = new PhysicsConnector(diamond,
				bodyDiamond, true, false);
		attachChild(diamond);
		mPhysicsWorld.registerPhysicsConnector(cDiamond);
		// Frames play at 100 ms each for five loops; when they finish the whole diamond is torn
		// down, even if it was already picked up and hidden.
		diamond.animate(100, 5, new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
			}

			@Override
			public void onAnimationLoopFinished(
					AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {
			}

			@Override
			public void onAnimationFrameChanged(
					AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {
				
			}

			@Override
			public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {
				engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						pAnimatedSprite.setVisible(false);
						// The connector is removed before the body is destroyed, so no later sync
						// reads a destroyed body; the body is deactivated first so it takes no
						// part in further contacts.
						mPhysicsWorld.unregisterPhysicsConnector(cDiamond);
						bodyDiamond.setActive(false);
						mPhysicsWorld.destroyBody(bodyDiamond);
						detachChild(pAnimatedSprite);
						pAnimatedSprite.dispose();
					}
				});
			}
		});
	}

}
