/*
 * Stand-in for the Google Mobile Ads SDK's AdSize: the banner size the app asks for, in dp.
 */
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
