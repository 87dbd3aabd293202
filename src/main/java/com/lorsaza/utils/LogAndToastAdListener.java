package com.lorsaza.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * Logs each ad event and shows it as a Toast.
 */
public class LogAndToastAdListener extends AdListener {

	private Context context;

	public LogAndToastAdListener(Context context) {
		this.context = context;
	}

	@Override
	public void onAdLoaded() {
		Log.d(AdUtils.LOG_TAG, "onAdLoaded");
		Toast.makeText(context, "onAdLoaded", Toast.LENGTH_SHORT).show();
	}
}
