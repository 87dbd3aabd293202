/*
 * Ad helpers: a screen-size check and a default ad request.
 */
package com.lorsaza.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.google.android.gms.ads.AdRequest;

public class AdUtils {
	public static final String LOG_TAG = "AdUtils";
	
	private AdUtils() {}

	public static boolean isExtraLargeScreen(Context context) {
		// Masks out only the size bits of screenLayout, so large or smaller screens return false.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	public static AdRequest createAdRequest() {
		return new AdRequest.Builder().build();
	}
	
}
