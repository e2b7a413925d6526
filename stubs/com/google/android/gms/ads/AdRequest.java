package com.google.android.gms.ads;

/** Stand-in for the ads SDK (not served here): a request that no ad server ever answers. */
public final class AdRequest {

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
