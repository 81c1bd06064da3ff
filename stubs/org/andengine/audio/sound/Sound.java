/* Stand-in for AndEngine (GLES2 branch): a sound effect. Nothing is heard; plays are counted. */
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	public void play() {
		this.mPlayCount++;
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}
}
