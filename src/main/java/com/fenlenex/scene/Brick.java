/*
 * Builds one platform at a given point: a visible bar sprite plus two transparent 6 px strips,
 * each with a kinematic Box2D body linked to its shape by a PhysicsConnector, and sometimes an
 * animated monster with its own body. A random roll picks the bar texture and any monster, and
 * tags bar1 and line1 with the same number. Every body carries a Data object naming the body and
 * pointing back to this Brick. Calls run in order: construct, setRightBrick, then
 * removeMonsterBody and removeBody for teardown.
 */
package com.fenlenex.scene;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.fenlenex.manager.ResourcesManager;
import com.fenlenex.utility.Dinosour;
import com.fenlenex.utility.Dragon;
import com.fenlenex.utility.Scorpion;

import java.util.Random;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class Brick
{
	float x;
	float y;
	public Body bodyLine1;
	public  Body bodyLine2;
	Body bodybar1;
	Body bodyMonster;
	PhysicsConnector cline1,cline2,cbar1,cMonster;
	Rectangle line1,line2;
	public Sprite bar1;
	public  boolean line1Sensor;
	AnimatedSprite monsterSprite;
	VertexBufferObjectManager vbom;
	Scene scene;
	PhysicsWorld mPhysicsWorld;
	boolean isTimerSet=false;
	float destination=0f;
	FixtureDef FIXTURE_DEF_Line1;
	FixtureDef FIXTURE_DEF_Line2;
	private boolean redMonster=false; 
	
	/**
	 * Only stores the scene, buffer manager and physics world; no bodies or sprites exist until
	 * setRightBrick runs.
	 */
	public Brick( Scene mScene,VertexBufferObjectManager vertexBufferObjectManager, PhysicsWorld physicsWorld) 
	{
		this.vbom=vertexBufferObjectManager;
		this.scene=mScene;
		this.mPhysicsWorld=physicsWorld;
	}
	
	public void setRightBrick( final float x, final float y) 
	{
		// createFixtureDef takes density, elasticity and friction, so both strips get friction 2
		// and no bounce, while the bar and monster fixtures have no friction.
		FIXTURE_DEF_Line1 = PhysicsFactory.createFixtureDef(0, 0, 2);
		FIXTURE_DEF_Line2 = PhysicsFactory.createFixtureDef(0, 0, 2);
		FixtureDef FIXTURE_DEF_bar1 = PhysicsFactory.createFixtureDef(0, 0, 0);
		FixtureDef FIXTURE_DEF_Monster=PhysicsFactory.createFixtureDef(0, 0, 0);	
		
		
		// Both strips share the bar's x and its width of 297; line1 sits 5 px above the bar's y
		// and line2 21 px below it.
		line1=new Rectangle(x, y-5, 297, 6, vbom);	
		line2=new Rectangle(x, y+21, 297, 6, vbom);
		
		// Transparent, so only the bar sprite shows; the strips exist for their bodies.
		line1.setColor(Color.TRANSPARENT);
		line2.setColor(Color.TRANSPARENT);
		
		FIXTURE_DEF_Line1.restitution=0;
	
		FIXTURE_DEF_Line2.restitution=0;
		FIXTURE_DEF_bar1.restitution=0;
		
		// line1 is the only fixture that blocks other bodies; line2, the bar and the monster are
		// sensors, which report contacts but push nothing.
		FIXTURE_DEF_Line1.isSensor=false;
		FIXTURE_DEF_Line2.isSensor=true;
		FIXTURE_DEF_bar1.isSensor=true;
		FIXTURE_DEF_Monster.isSensor=true;
		
		bodyLine1=PhysicsFactory.createBoxBody(mPhysicsWorld, line1, BodyDef.BodyType.KinematicBody, FIXTURE_DEF_Line1);
		bodyLine2=PhysicsFactory.createBoxBody(mPhysicsWorld, line2, BodyDef.BodyType.KinematicBody, FIXTURE_DEF_Line2);
		
		// roll runs from 1 to 20, and earlier branches take 15 and 17, so the real shares are:
		// gameBar on 1-3 and 18-20 (tag 1), breakable on 4-5 (tag 2), wooden with dragon on 6-9
		// (tag 3), wooden with dinosaur on 10-12 (tag 4), wooden with red monster on 13-15 (tag
		// 4), and plain wooden on 16-17 (tag 3).
		int roll = new Random().nextInt(20)+1;
		if(roll>=1&&roll<=3)
		{
			bar1= new Sprite(x, y, ResourcesManager.gameBar, vbom);
			bar1.setTag(1);
			line1.setTag(1);
		}
		else if(roll==4||roll==5)
		{
			bar1= new Sprite(x, y, ResourcesManager.gameBarBreakable, vbom);
			bar1.setTag(2);
			line1.setTag(2);
		}
		else if(roll>=6&&roll<=9)
		{
			bar1= new Sprite(x, y, ResourcesManager.gameBarWooden, vbom);
			bar1.setTag(3);
			line1.setTag(3);
			// Raising the sprite by its own height minus 30 leaves its lowest 30 px over the bar;
			// a 150 px tall region, for example, is placed at y-120.
			monsterSprite = new AnimatedSprite(x, y-ResourcesManager.dragonMonster_TextureRegion.getHeight()+30, 
					ResourcesManager.dragonMonster_TextureRegion, vbom);
			bodyMonster=Dragon.createBoxBody(mPhysicsWorld, monsterSprite, BodyDef.BodyType.KinematicBody, FIXTURE_DEF_Monster);
			// Rolls 6 and 8 mirror the dragon; rolls 7 and 9 leave it as drawn.
			if(roll==6||roll==8){
				monsterSprite.setFlippedHorizontal(true);
			}
			scene.attachChild(monsterSprite);
			// Loops frames 0 to 2, showing frame 1 for 200 ms and frames 0 and 2 for 800 ms each.
			monsterSprite.animate(new long[]{800,200,800},0,2, true);
			monsterSprite.setTag(10);
			bodyMonster.setUserData(new Data(this, "monster"));
			// The connector copies the body's position to the sprite on each step, but not its
			// rotation.
			cMonster=new PhysicsConnector(monsterSprite, bodyMonster, true, false);
			mPhysicsWorld.registerPhysicsConnector(cMonster);
		}
		else if(roll>=10&&roll<=12)
		{
			bar1= new Sprite(x, y, ResourcesManager.gameBarWooden, vbom);
			bar1.setTag(4);
			line1.setTag(4);
			monsterSprite=new AnimatedSprite(x, y-180, ResourcesManager.monsterDinosour_TextureRegion, vbom);
			monsterSprite.setTag(20);
			bodyMonster=Dinosour.createBoxBody(mPhysicsWorld, monsterSprite, BodyDef.BodyType.KinematicBody, FIXTURE_DEF_Monster);
			scene.attachChild(monsterSprite);
			monsterSprite.animate(new long[]{200,200,200},0,2, true);
			bodyMonster.setUserData(new Data(this, "monster"));
			cMonster=new PhysicsConnector(monsterSprite, bodyMonster, true, false);
			mPhysicsWorld.registerPhysicsConnector(cMonster);
		}
		else if(roll>=13&&roll<=15)
		{
			bar1= new Sprite(x, y, ResourcesManager.gameBarWooden, vbom);
			bar1.setTag(4);
			line1.setTag(4);
			monsterSprite=new AnimatedSprite(x, y-125, ResourcesManager.redMonster_TextureRegion, vbom);
			monsterSprite.setTag(30);
			bodyMonster=Scorpion.createBoxBody(mPhysicsWorld, monsterSprite, BodyDef.BodyType.KinematicBody, FIXTURE_DEF_Monster);
			// This monster is only built here; attaching, animating and registering wait for the
			// redMonster check after the bar is attached, so it draws above the bar.
			redMonster=true;
		}
		else if (roll>=15&&roll<=17)
		{
			bar1= new Sprite(x, y, ResourcesManager.gameBarWooden, vbom);
			bar1.setTag(3);
			line1.setTag(3);
		}
		else if (roll>=17&&roll<=20)
		{
			bar1= new Sprite(x, y, ResourcesManager.gameBar, vbom);
			bar1.setTag(1);
			line1.setTag(1);
		}
		// Every branch assigns bar1, so this body is always created; being kinematic, it moves
		// only by its set velocity and never from gravity or impacts.
		bodybar1=PhysicsFactory.createBoxBody(mPhysicsWorld, bar1, BodyDef.BodyType.KinematicBody, FIXTURE_DEF_bar1);	
		
		bodybar1.setUserData(new Data(this, "bar1"));		
		bodyLine1.setUserData(new Data(this, "line1"));
		bodyLine2.setUserData(new Data(this, "line2"));
		
		scene.attachChild(line1);
		scene.attachChild(line2);
		scene.attachChild(bar1);
		
		
		if(redMonster)
		{
			scene.attachChild(monsterSprite);
			monsterSprite.animate(new long[]{800,800},0,1, true);
			bodyMonster.setUserData(new Data(this, "monster"));
			cMonster=new PhysicsConnector(monsterSprite, bodyMonster, true, false);
			mPhysicsWorld.registerPhysicsConnector(cMonster);
		}
		
		// Bar and strip connectors are registered last, once every body and shape exists.
		cbar1=new PhysicsConnector(bar1, bodybar1, true, false);
		cline1=new PhysicsConnector(line1, bodyLine1, true, false);
		cline2=new PhysicsConnector(line2, bodyLine2, true, false);
	
		mPhysicsWorld.registerPhysicsConnector(cbar1);
		mPhysicsWorld.registerPhysicsConnector(cline1);
		mPhysicsWorld.registerPhysicsConnector(cline2);
		

		// With culling on, these shapes are skipped in drawing while they are outside the camera
		// view.
		bar1.setCullingEnabled(true);
		line1.setCullingEnabled(true);
		line2.setCullingEnabled(true);
		
	}
	
	/**
	 * Tears down in this order: connector, body, sprite; unregistering first stops the world from
	 * syncing a sprite to a body about to be destroyed. Any exception is caught and printed, and
	 * fields past the failing step keep their values.
	 */
	public void removeMonsterBody()
	{
		try {
			mPhysicsWorld.unregisterPhysicsConnector(cMonster);
			bodyMonster.setActive(false);
			mPhysicsWorld.destroyBody(bodyMonster);
			scene.detachChild(monsterSprite);
			monsterSprite=null;
			cMonster=null;
			bodyMonster=null;
			Log.d("Remove Monster","Monster remove");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    /**
     * Same teardown for bar1 and both strips, but it leaves any monster in place, so
     * removeMonsterBody must also be called for a brick that has one.
     */
    public void removeBody()
	{
    	try {
			mPhysicsWorld.unregisterPhysicsConnector(cbar1); 
			mPhysicsWorld.unregisterPhysicsConnector(cline1);
			mPhysicsWorld.unregisterPhysicsConnector(cline2);			
			bodybar1.setActive(false);
			bodyLine1.setActive(false);
			bodyLine2.setActive(false);
			
			mPhysicsWorld.destroyBody(bodybar1); 
			mPhysicsWorld.destroyBody(bodyLine1); 
			mPhysicsWorld.destroyBody(bodyLine2);
			
			scene.detachChild(bar1);
			scene.detachChild(line1);
			scene.detachChild(line2);
			
			bodybar1=null;cbar1=null;bar1=null;
			bodyLine1=null;bodyLine1=null;line1=null;
			bodyLine2=null;bodyLine2=null;line2=null;
			Log.d("Remove Bricks","Brick remove");
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	
	/**
	 * Used as Box2D body user data; in the code shown, bodyName is "bar1", "line1", "line2",
	 * "monster" or "Bullet", and brick is null for bullets.
	 */
	public static class Data  // Just a class to stored  data and associated it with respected body.
	{
		Brick brick;
		String bodyName;
	    Data ( Brick brick, String bodyName)
	    {
	    	this.brick=brick;
	    	this.bodyName=bodyName;
	    }
	}
	
	
	
}
