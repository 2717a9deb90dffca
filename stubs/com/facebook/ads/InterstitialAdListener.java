// Stand-in for Facebook's Audience Network SDK (ad services are not rebuilt here): the interstitial's callbacks.
package com.facebook.ads;

public interface InterstitialAdListener {
	void onError(Ad ad, AdError error);
	void onAdLoaded(Ad ad);
	void onAdClicked(Ad ad);
	void onInterstitialDismissed(Ad ad);
	void onInterstitialDisplayed(Ad ad);
	void onLoggingImpression(Ad ad);
}
