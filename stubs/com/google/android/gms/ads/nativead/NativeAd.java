/*
 * Lacks the SDK's getHeadline.
 */
package com.google.android.gms.ads.nativead;

/** Stand-in for the ads SDK (not served here): the native ad type, of which none is ever loaded. */
public abstract class NativeAd {

	public interface OnNativeAdLoadedListener {
		void onNativeAdLoaded(NativeAd ad);
	}
}
