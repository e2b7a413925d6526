/*
 * Unlike the SDK's, loadAd here loads no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the ads SDK (not served here): takes native ad requests, and no ad ever loads. */
public final class AdLoader {

	public void loadAd(AdRequest request) {
	}

	public static final class Builder {

		public Builder(Context context, String adUnitId) {
		}

		public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
			return this;
		}

		public AdLoader build() {
			return new AdLoader();
		}
	}
}
