/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (the SDK is not served here): only the
 * callback the app uses.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
