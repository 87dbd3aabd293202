/*
 * Robolectric tests of the main screen's ads: the banner holder stays hidden until the banner
 * loads, and an interstitial appears only when the stored ad time is old enough and the screen
 * stays resumed for ten seconds. Time is moved on by idling the main looper, not by waiting.
 */
package com.lorsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.calronex.android.livetennis.R;
import com.google.android.gms.ads.AdView;
import com.lorsaza.data.DataCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AdsTest extends AppHost {

	/**
	 * Runs every main-looper task due within the given span of simulated time; idleFor(0) runs
	 * only what is due now.
	 */
	private static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void bannerHolderShowsOnceTheAdLoads() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
		ViewGroup holder = activity.findViewById(R.id.adHolder);
		assertEquals(View.GONE, holder.getVisibility());
		assertTrue(holder.getChildAt(0) instanceof AdView);
		// The load completes on the main looper, so running the due tasks is enough for the holder
		// to turn visible.
		idleFor(0);
		assertEquals(View.VISIBLE, holder.getVisibility());
	}

	@Test
	public void interstitialShowsTenSecondsAfterAResumeEightHoursAfterTheStoredTime() {
		// A stored time of 1 lies far in the past, so the wait since it has long passed.
		DataCache.setAdTime(RuntimeEnvironment.getApplication(), 1);
		Robolectric.buildActivity(MainActivity.class).setup();
		// 9900 ms in, just short of ten seconds, there is no dialog; the next 100 ms crosses the
		// mark.
		idleFor(9900);
		assertNull(ShadowDialog.getLatestDialog());

		idleFor(100);
		// The listener's toast shows the interstitial has loaded.
		assertEquals("onAdLoaded", ShadowToast.getTextOfLatestToast());
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		// The next wait starts from the request.
		assertTrue(DataCache.getAdTime(RuntimeEnvironment.getApplication()) > 1);
	}

	@Test
	public void noInterstitialOnTheFirstResumeOrAfterLeaving() {
		// On a first resume the test expects no ad even eleven seconds later, only a stored time
		// above 0.
		Robolectric.buildActivity(MainActivity.class).setup();
		idleFor(11000);
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(DataCache.getAdTime(RuntimeEnvironment.getApplication()) > 0);

		DataCache.setAdTime(RuntimeEnvironment.getApplication(), 1);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		idleFor(5000);
		// Leaving at five seconds, before the ten-second mark, must keep the interstitial from
		// showing.
		controller.pause().stop();
		idleFor(6000);
		assertNull(ShadowDialog.getLatestDialog());
	}
}
