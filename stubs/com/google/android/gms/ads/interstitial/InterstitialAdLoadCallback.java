/*
 * Lacks the SDK's onAdFailedToLoad.
 */
package com.google.android.gms.ads.interstitial;

/** Stand-in for the ads SDK (not served here): the load callback, never called. */
public abstract class InterstitialAdLoadCallback {

	public void onAdLoaded(InterstitialAd ad) {
	}
}
