/*
 * Static helpers that set slide transitions for an activity switch; each must be called right
 * after startActivity or finish to take effect.
 */
package com.lorsaza.utils;

import android.app.Activity;

import com.calronex.android.livetennis.R;

public class ActivityUtils {

	public static void closeAnimationToLeft(Activity activity) {
		activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	public static void openAnimationFromRight(Activity activity) {
		activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	public static void openAnimationFromBottom(Activity activity) {
		activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim);
	}

}
