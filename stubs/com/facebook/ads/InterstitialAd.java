// Stand-in for Facebook's Audience Network SDK (ad services are not rebuilt here): loadAd() reports a
// load on the main looper; show() logs the ad shown and reports the ad displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			if (listener != null) listener.onAdLoaded(this);
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		Log.i("com.facebook.ads", "interstitial shown");
		listener.onInterstitialDisplayed(this);
		listener.onInterstitialDismissed(this);
	}
}
