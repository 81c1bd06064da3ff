/*
 * Creates this monster's body through PhysicsFactory.createBoxBody with the same four arguments,
 * so the box follows the sprite's size and position and the body is added to the given physics
 * world.
 */
package com.fenlenex.utility;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * The body of the red monster: a box over its sprite.
 */
public class Scorpion {

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape,
			final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		return PhysicsFactory.createBoxBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef);
	}
}
