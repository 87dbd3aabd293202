/*
 * Stand-in for the Google Mobile Ads SDK's interstitial. There is no ad server: loadAd reports a
 * load on the main thread, and show() opens a plain dialog in place of the full-screen ad.
 * Nothing is fetched and nothing is paid.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class InterstitialAd {

	private Context context;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				loaded = true;
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			TextView text = new TextView(context);
			text.setText("Ad");
			Dialog dialog = new Dialog(context);
			dialog.setContentView(text);
			dialog.show();
		}
	}
}
