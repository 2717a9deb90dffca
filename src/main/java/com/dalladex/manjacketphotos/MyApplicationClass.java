package com.dalladex.manjacketphotos;

import android.app.Application;

import com.google.android.gms.ads.InterstitialAd;

public class MyApplicationClass extends Application {
	// The loaded interstitials, shared by every screen of the app.
	public static InterstitialAd interstitialAd_admob;
	public static com.facebook.ads.InterstitialAd interstitialAd_facebook;
}
