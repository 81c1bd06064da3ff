/* Stand-in for AndEngine (GLES2 branch): one accelerometer reading. */
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	private final float mX;
	private final float mZ;

	public AccelerationData(final float[] pValues) {
		this.mX = pValues[0];
		this.mZ = pValues[2];
	}

	public float getX() {
		return this.mX;
	}

	public float getZ() {
		return this.mZ;
	}
}
