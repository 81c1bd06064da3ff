/*
 * Stand-in for AndEngine's Box2D extension (GLES2 branch): the physics connectors of a world,
 * and the shape that a body moves.
 */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.shape.IAreaShape;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	private static final long serialVersionUID = 1L;

	public IAreaShape findShapeByBody(final Body pBody) {
		for (final PhysicsConnector physicsConnector : this) {
			if (physicsConnector.getBody() == pBody) {
				return physicsConnector.getShape();
			}
		}
		return null;
	}
}
