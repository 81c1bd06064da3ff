/*
 * Stand-in for an ad SDK's interstitial: loading marks it loaded, showing a loaded one records a
 * showing. No network; nothing is shown.
 */
package ads;

import android.content.Context;

public class InterstitialAd {
	private boolean mLoaded;
	private int mShowings;

	public InterstitialAd(final Context pContext) {
	}

	public void loadAd() {
		this.mLoaded = true;
	}

	public boolean isLoaded() {
		return this.mLoaded;
	}

	public void show() {
		if (this.mLoaded) {
			this.mLoaded = false;
			this.mShowings++;
		}
	}
}
