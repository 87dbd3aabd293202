/*
 * Creates a new smart-banner AdView with the unit id from resources, adds it to the frame with id
 * adHolder in the given activity and loads a default ad request. The layout must contain that
 * frame, and each call adds another banner.
 */
package com.lorsaza.ui;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.calronex.android.livetennis.R;

public class Ad {
	
	public static void displayAd(Activity activity, FrameLayout adHolder,
			AdView mAdView) {

		FrameLayout holder = (FrameLayout) activity.findViewById(R.id.adHolder);
		AdView adView = new AdView(activity);
		adView.setAdUnitId(activity.getResources().getString(R.string.ad_unit_id));
		adView.setAdSize(AdSize.SMART_BANNER);
		holder.addView(adView);
		// Set up the ad request
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		// Make the ad request
		adView.loadAd(adRequest);
	}
}
