/*
 * Fires one projectile. The constructor only records the start point, the target and the engine
 * objects. Fire creates a bullet sprite at the player point with a dynamic sensor body tagged
 * "Bullet", aims it at the target with its angle forced to zero or below, and gives it speed 100.
 * destroyBullet later removes the bullet.
 */
package com.fenlenex.scene;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.fenlenex.manager.ResourcesManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class BulletFire
{
	Sprite bullet;
	Body bodyBullet;
	PhysicsConnector cBullet;
	float PlayerX,PlayerY,destinationX, destinationY;
	VertexBufferObjectManager vbom;
	Scene scene;
	PhysicsWorld mPhysicsWorld;
	
	public BulletFire(final float playerX, final float playerY, final float destinationX, final float destinationY,
			VertexBufferObjectManager vertexBufferObjectManager, Scene mScene, PhysicsWorld mPhysicsWorld) 
	{
		this.PlayerX=playerX;
		this.PlayerY=playerY;
		this.destinationX=destinationX;
		this.destinationY=destinationY;
		this.vbom=vertexBufferObjectManager;
		this.scene=mScene;
		this.mPhysicsWorld=mPhysicsWorld;
	}
	public void Fire()
	{
		FixtureDef FIXTURE_DEF_bullet = PhysicsFactory.createFixtureDef(0, 0, 0);	
		
		bullet= new Sprite(PlayerX, PlayerY, ResourcesManager.gunBullet, vbom);
    	
    	FIXTURE_DEF_bullet.isSensor=true;
    	
    	// Being a sensor, the bullet reports contacts but passes through other bodies.
    	bodyBullet=PhysicsFactory.createBoxBody(mPhysicsWorld, bullet, BodyDef.BodyType.DynamicBody, FIXTURE_DEF_bullet);
    	bodyBullet.setUserData(new Brick.Data(null, "Bullet"));
    	// Unlike the brick connectors, this one also copies rotation, so the sprite follows the
    	// body's angle.
    	cBullet=new PhysicsConnector(bullet, bodyBullet, true, true);
    	
    	  final float velocityX;
          final float velocityY;
            // Measured from the sprite's own position to the target; atan2 returns a value from -π
            // to π.
            final float angle1 = (float) Math.atan2(destinationY - bullet.getY(), destinationX - bullet.getX());
            float angle;
            // the bullet always travels with a non-positive angle
            if (angle1 > 0)
            {        
            	// For example, 0.5 rad becomes -0.5 rad, the same aim mirrored across the
            	// horizontal axis.
            	angle=-angle1;
             Log.d("Rotation after",""+angle);
            }
            else
            {
                    angle = angle1;
            }
            
            bullet.setRotation(MathUtils.radToDeg(angle));
            // Keeps the body's centre and sets its angle in radians, matching the sprite rotation
            // just set in degrees.
            bodyBullet.setTransform(bodyBullet.getWorldCenter(), angle);
            Log.d("Rotation before",""+angle);  
          // Speed is always 100 whatever the distance; an angle of -0.5 gives a velocity of about
          // (87.8, -47.9).
          velocityX=(float) (100.0d * Math.cos(angle));
          velocityY=(float) (100.0d * Math.sin(angle));
          bodyBullet.setLinearVelocity(velocityX, velocityY);
          
          // Attaching and registering come last, after the body already has its angle and
          // velocity.
          scene.attachChild(bullet);
		mPhysicsWorld.registerPhysicsConnector(cBullet);	
	}
	
	/**
	 * Same order as Brick.removeBody: unregister, deactivate, destroy, detach, then clear the
	 * fields. Exceptions, such as from calling this before Fire, are caught and printed.
	 */
	public void destroyBullet()
	{
		try 
		{
			mPhysicsWorld.unregisterPhysicsConnector(cBullet);
			bodyBullet.setActive(false);
			
			mPhysicsWorld.destroyBody(bodyBullet); 
			
			scene.detachChild(bullet);
			
			bullet=null;cBullet=null;bodyBullet=null;
			Log.d("Remove Monster","Monster remove");
		}
		
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	

}
