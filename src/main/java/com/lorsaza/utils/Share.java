/*
 * Starts a chooser over a plain-text send intent; the activity supplies the strings and the
 * package name.
 */
package com.lorsaza.utils;

import android.app.Activity;
import android.content.Intent;

import com.calronex.android.livetennis.R;

/**
 * Shares the app, by name and store link, through the system chooser.
 */
public class Share {

	private Activity activity;

	public Share(Activity activity) {
		this.activity = activity;
	}

	public void share() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// share_text takes two format arguments: the app name first, then the package name.
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text,
				activity.getString(R.string.app_name), activity.getPackageName()));
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
	}
}
