/*
 * Robolectric tests of the main screen's navigation drawer and share button. The drawer test loads
 * the scores by running the requested service, then opens and closes the drawer with the action
 * bar's left icon, picks filters and checks the selection marker, the subtitle, the list rows and
 * the screen names logged under the Tracker tag. The share test checks that the chooser starts
 * only when the touch is released.
 */
package com.lorsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calronex.android.livetennis.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class DrawerTest extends AppHost {

	/** Draws a second of frames, as the screen would: the drawer slides only as it is drawn. */
	private static void settle(MainActivity activity) {
		View decor = activity.getWindow().getDecorView();
		// Drawing into an off-screen bitmap the size of the window lets each frame run without a
		// display.
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		// 60 frames of 16 ms is about one second, long enough for the slide to finish.
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			decor.draw(canvas);
		}
	}

	/**
	 * True when a Tracker log line names the screen; the trailing space keeps "matches/a" from
	 * matching "matches/atp".
	 */
	private static boolean tracked(String screen) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
			if (item.msg.contains("screen=" + screen + " ")) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void leftButtonTogglesTheDrawerAndAFilterShowsOnceItCloses() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the scores request the screen started, so the list has data before any filter is
		// picked.
		runRequestedService();
		assertTrue(tracked("matches/all"));
		DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
		View menu = activity.findViewById(R.id.menu_drawer);
		View leftButton = activity.getActionBar().getCustomView().findViewById(R.id.leftIcon);
		ViewGroup items = activity.findViewById(R.id.menu_drawer_content);
		// Eight drawer items; the first starts with its selection indicator shown.
		assertEquals(8, items.getChildCount());
		assertEquals(View.VISIBLE, items.getChildAt(0).findViewById(R.id.selectionIndicator).getVisibility());

		leftButton.performClick();
		settle(activity);
		assertTrue(drawer.isDrawerOpen(menu));
		leftButton.performClick();
		settle(activity);
		assertFalse(drawer.isDrawerOpen(menu));

		// ATP, the third item: the list changes only once the drawer has closed.
		leftButton.performClick();
		settle(activity);
		// Selection moves at once on the click, before the drawer has closed.
		items.getChildAt(2).findViewById(R.id.item).performClick();
		assertEquals(View.VISIBLE, items.getChildAt(2).findViewById(R.id.selectionIndicator).getVisibility());
		assertEquals(View.INVISIBLE, items.getChildAt(0).findViewById(R.id.selectionIndicator).getVisibility());
		settle(activity);
		assertFalse(drawer.isDrawerOpen(menu));
		assertEquals("ATP", text(activity.findViewById(R.id.content_frame), R.id.subtitle));
		ListView list = activity.findViewById(android.R.id.list);
		// ATP singles (3 matches) and ATP doubles (1), each under its header, from the cached scores.
		assertEquals(6, list.getAdapter().getCount());
		// Row 4 is the doubles header: rows 0 to 3 are the singles header and its three matches,
		// and row 5 is the one doubles match.
		assertEquals("ATP Doha (Qatar), Doubles", text(row(list, 4), R.id.title));
		assertTrue(tracked("matches/atp"));

		// Live, the second: only the matches in play.
		leftButton.performClick();
		settle(activity);
		items.getChildAt(1).findViewById(R.id.item).performClick();
		settle(activity);
		// The list is looked up again after the filter change rather than reused from before.
		list = activity.findViewById(android.R.id.list);
		assertEquals(8, list.getAdapter().getCount());
		assertEquals("S2", text(row(list, 1), R.id.matchStatus));
		assertTrue(tracked("matches/live"));
	}

	@Test
	public void shareButtonOpensTheChooserOnRelease() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View share = activity.findViewById(R.id.shareButtonsHolder);
		// Both events share one timestamp and the point (1, 1), just inside the holder's top-left
		// corner.
		long now = SystemClock.uptimeMillis();
		share.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// The press alone starts nothing; the chooser waits for the release.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		share.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));

		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// The text must carry the app name and the package id; passing it as the message prints it
		// when the check fails.
		assertTrue(text, text.contains("Live Tennis") && text.contains("id=com.calronex.android.livetennis"));
	}
}
