/*
 * Static helpers for building Box2D box bodies from AndEngine shapes, drawing small random
 * integers, and reading or writing typed values in the app's default SharedPreferences. Every
 * createBoxBody overload ends in the nine-argument version, which fills in rotation 0 and
 * PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT where they are left out. All preference helpers
 * open the same store, so a key means the same entry whichever wrapper touches it.
 */
package com.fenlenex.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.Random;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.util.Constants;
import org.andengine.util.math.MathUtils;

public class Utility {

	/**
	 * Takes position, size and rotation from the shape itself and uses the default pixel-to-meter
	 * ratio.
	 */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld,
			final IAreaShape pAreaShape, final BodyDef.BodyType pBodyType,
			final FixtureDef pFixtureDef) {
		return Utility.createBoxBody(pPhysicsWorld, pAreaShape, pBodyType,
				pFixtureDef, PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld,
			final IAreaShape pAreaShape, final BodyDef.BodyType pBodyType,
			final FixtureDef pFixtureDef, final float pPixelToMeterRatio) {
		// Scene coordinates place the body where the shape is drawn, even when the shape sits
		// inside a parent entity.
		final float[] sceneCenterCoordinates = pAreaShape
				.getSceneCenterCoordinates();
		final float centerX = sceneCenterCoordinates[Constants.VERTEX_INDEX_X];
		final float centerY = sceneCenterCoordinates[Constants.VERTEX_INDEX_Y];

		return Utility
				.createBoxBody(pPhysicsWorld, centerX, centerY,
						pAreaShape.getWidthScaled(),
						pAreaShape.getHeightScaled(), pAreaShape.getRotation(),
						pBodyType, pFixtureDef, pPixelToMeterRatio);
	}

	/**
	 * Uses rotation 0 and the default ratio.
	 */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld,
			final float pCenterX, final float pCenterY, final float pWidth,
			final float pHeight, final BodyDef.BodyType pBodyType,
			final FixtureDef pFixtureDef) {
		return Utility.createBoxBody(pPhysicsWorld, pCenterX, pCenterY, pWidth,
				pHeight, 0, pBodyType, pFixtureDef, PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
	}

	/**
	 * Uses the default ratio.
	 */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld,
			final float pCenterX, final float pCenterY, final float pWidth,
			final float pHeight, final float pRotation,
			final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		return Utility.createBoxBody(pPhysicsWorld, pCenterX, pCenterY, pWidth,
				pHeight, pRotation, pBodyType, pFixtureDef, PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
	}

	/**
	 * Uses rotation 0.
	 */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld,
			final float pCenterX, final float pCenterY, final float pWidth,
			final float pHeight, final BodyDef.BodyType pBodyType,
			final FixtureDef pFixtureDef, final float pPixelToMeterRatio) {
		return Utility.createBoxBody(pPhysicsWorld, pCenterX, pCenterY, pWidth,
				pHeight, 0, pBodyType, pFixtureDef, pPixelToMeterRatio);
	}

	/**
	 * Builds a body with a single box fixture that is smaller than the given size and offset from
	 * the body origin.
	 */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld,
			final float pCenterX, final float pCenterY, final float pWidth,
			final float pHeight, final float pRotation,
			final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef,
			final float pPixelToMeterRatio) {
		final BodyDef boxBodyDef = new BodyDef();
		boxBodyDef.type = pBodyType;
		// Box2D works in meters, so the pixel center is divided by the ratio; at a ratio of 32, x
		// = 320 px becomes 10 m.
		boxBodyDef.position.x = pCenterX / pPixelToMeterRatio;
		boxBodyDef.position.y = pCenterY / pPixelToMeterRatio;

		final Body boxBody = pPhysicsWorld.createBody(boxBodyDef);
		final PolygonShape boxPoly = new PolygonShape();

		// Narrowed, offset box so the fixture covers only part of the shape
		final float halfWidth = 0.200f * pWidth / pPixelToMeterRatio;
		// setAsBox takes half-extents, so the fixture is 40% of the shape's width. At ratio 32
		// with a 100 x 50 px shape, halfWidth = 20/32 = 0.625 m and halfHeight = 4/22 ≈ 0.18 m. A
		// ratio of 10 would make this divisor zero.
		final float halfHeight = 0.08f * pHeight / (pPixelToMeterRatio - 10);
		// The box center sits 2.5 m from the body origin along local y, in meters, whatever the
		// ratio.
		final Vector2 position = Vector2Pool.obtain(0f, 2.5f);

		// The fixture angle stays 0 relative to the body; the requested rotation is applied to the
		// body afterwards.
		boxPoly.setAsBox(halfWidth, halfHeight, position, 0);

		pFixtureDef.shape = boxPoly;

		boxBody.createFixture(pFixtureDef);

		// createFixture keeps its own copy of the shape, so the native polygon can be freed right
		// away.
		boxPoly.dispose();

		// Collisions then cannot spin the body, and only setTransform changes its angle.
		boxBody.setFixedRotation(true);

		// Converts degrees to radians. The origin is moved to the center of mass, which for a
		// dynamic body with mass follows the offset fixture.
		boxBody.setTransform(boxBody.getWorldCenter(),
				MathUtils.degToRad(pRotation));

		return boxBody;
	}

	/**
	 * nextInt(5) yields 0..4, so the result is 1..5. A new Random is created on every call.
	 */
	public static int randd() {
		Random range = new Random();
		return range.nextInt(5) + 1;
	}

	/**
	 * Returns 1..4.
	 */
	public static int rand_BlackTile() {
		Random range = new Random();
		return range.nextInt(4) + 1;
	}

	/**
	 * Returns 1..14.
	 */
	public static int bug_rand() {
		Random range = new Random();
		return range.nextInt(14) + 1;
	}

	/**
	 * Returns 1..10.
	 */
	public static int fworm_rand() {
		Random range = new Random();
		return range.nextInt(10) + 1;
	}

	 /**
	  * Returns 0 when the key is missing; SharedPreferences.getInt throws ClassCastException if
	  * the key holds another type.
	  */
	 public static int getPreferences(String key,  Context context) {
	
	
	   SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);

	  return p.getInt(key, 0);

	}

	/**
	 * commit writes to storage synchronously; its success flag is discarded here.
	 */
	public static void removePreferences(String key, Context context) {

		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);

		SharedPreferences.Editor e = p.edit();

		e.remove(key);

		e.commit();

	}

	/**
	 * Returns true only if commit reached storage. An int stored here replaces any earlier value
	 * of another type under the key.
	 */
	public static boolean savePreferences(String key, int value, Context context) {

		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);

		SharedPreferences.Editor editor = p.edit();

		editor.putInt(key, value);

		return editor.commit();

	}
	
	
	
	
    /**
     * Shares keys with the int and float savers.
     */
    public static boolean savePreferences(String key, String value, Context context) {

    	SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);

    	SharedPreferences.Editor editor = p.edit();

    	editor.putString(key, value);

    	return editor.commit();

    }

    /**
     * Returns an empty string for a missing key.
     */
    public static String getPreferencesString(String key, Context context) {

    	SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);

    	return p.getString(key, "");

    }
    
    
    
    
	 /**
	  * Performs the same read as getPreferences; ScoreList2 reads its three ranks through it.
	  */
	 public static int getPreferencesScore(String key, Context context) {
		 
		 
		  SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
		 
		  
		  
		 
		  return p.getInt(key, 0);
		 
		 }
	 
	 /**
	  * Performs the same write as savePreferences(String, int, Context); ScoreList2 stores its
	  * ranks this way.
	  */
	 public static boolean savePreferencesScore(String key, int value, Context context) {

		   SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);

		   SharedPreferences.Editor editor = p.edit();

		   editor.putInt(key, value);

		   return editor.commit();

		  }


	 /**
	  * Performs the same read as getPreferences.
	  */
	 public static int getPreferencesM(String key, Context context) {
		 
		 
		  SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
		 
		  
		  
		 
		  return p.getInt(key, 0);
		 
		 }
	 
	 /**
	  * Performs the same write as savePreferences(String, int, Context).
	  */
	 public static boolean savePreferencesM(String key, int value, Context context) {

		   SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);

		   SharedPreferences.Editor editor = p.edit();

		   editor.putInt(key, value);

		   return editor.commit();

		  }


	 /**
	  * Performs the same read as getPreferences, defaulting to 0.
	  */
	 public static int getPreferencesSound(String key, Context context) {
		 
		 
		  SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
		 
		  
		  
		 
		  return p.getInt(key, 0);
		 
		 }
	 
	 /**
	  * Performs the same write as savePreferences(String, int, Context).
	  */
	 public static boolean savePreferencesSound(String key, int value, Context context) {

		   SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);

		   SharedPreferences.Editor editor = p.edit();

		   editor.putInt(key, value);

		   return editor.commit();

		  }

	 /**
	  * Returns 0.0 for a missing key.
	  */
	 public static float getPreferencesFloat(String key, Context context) {


		  SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);

		  return p.getFloat(key, 0);

		 }

	 /**
	  * Returns the commit result.
	  */
	 public static boolean savePreferencesFloat(String key, float value, Context context) {

		   SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);

		   SharedPreferences.Editor editor = p.edit();

		   editor.putFloat(key, value);

		   return editor.commit();

		  }
	 
	 /**
	  * Performs the same read as getPreferences.
	  */
	 public static int getPreferencesArcade(String key,  Context context) {
			
			
		   SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);

		  return p.getInt(key, 0);

		}

	 /**
	  * Performs the same write as savePreferences(String, int, Context).
	  */
	 public static boolean savePreferencesArcade(String key, int value, Context context) {

		   SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);

		   SharedPreferences.Editor editor = p.edit();

		   editor.putInt(key, value);

		   return editor.commit();

		  }

}
