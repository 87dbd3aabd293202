/*
 * Robolectric tests of SplashScreen's timing, run on the paused main looper with a manual clock.
 * Each test builds the activity, moves the looper's clock forward with idleFor and then checks the
 * logo views and any activity start that was recorded. One test checks the state just before the
 * three-second switch and again just after it. The other two check that back cancels the switch
 * and that a recreated splash starts MainActivity only once.
 */
package com.lorsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.calronex.android.livetennis.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class SplashScreenTest extends AppHost {

	@Test
	public void animatesLogosThenOpensMainAfterThreeSeconds() {
		long start = SystemClock.uptimeMillis();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Setting up runs the animations' frames, so the clock has moved: wait up to 2.9 s in all.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900 - (SystemClock.uptimeMillis() - start)));
		// The logo has grown and spun twice; then the text logo was revealed.
		View logo = splash.findViewById(R.id.logo);
		// -720 degrees is two full anticlockwise turns, and a scale of 1 is full size, so both
		// animations have finished.
		assertEquals(-720f, logo.getRotation(), 0f);
		assertEquals(1f, logo.getScaleX(), 0f);
		View logoText = splash.findViewById(R.id.logoText);
		assertEquals(View.VISIBLE, logoText.getVisibility());
		assertEquals(1f, logoText.getAlpha(), 0f);
		// At 2.9 s nothing has started yet and the splash is still running.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// The extra 200 ms takes the clock to 3.1 s, past the switch at three seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringTheSplashCancelsTheSwitch() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		splash.onBackPressed();
		// Five seconds is well past the switch, so a null intent means the pending switch was
		// cancelled, not just delayed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void rotatingDuringTheSplashOpensMainOnce() {
		Robolectric.buildActivity(SplashScreen.class).setup().recreate();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// The first read returns the intent and removes it; a second null means a recreated splash
		// did not queue a second start.
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
