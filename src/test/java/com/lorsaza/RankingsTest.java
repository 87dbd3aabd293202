/*
 * Robolectric tests of the rankings screen. It is always reached through openRankings, which taps
 * the matches screen's right action bar button and builds RankingsActivity from the intent that
 * tap produced. Rankings load asynchronously, so each test polls with waitFor until the tab strip
 * and pager pages exist before reading rows. The last test adds a silent socket and a listener on
 * the app's Volley queue to watch a request stay pending and then get cancelled when the screen
 * stops.
 */
package com.lorsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.calronex.android.livetennis.R;
import com.lorsaza.networking.NetworkManager;
import com.lorsaza.ui.CustomEditTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

public class RankingsTest extends AppHost {

	/** Opens the rankings from the matches screen's right button, as a user does. */
	private ActivityController<RankingsActivity> openRankings() {
		// Robolectric records a started activity but does not launch it, so the intent is read
		// back and the rankings activity is built from it by hand.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.getActionBar().getCustomView().findViewById(R.id.rightIcon).performClick();
		// getNextStartedActivity removes the intent it returns, so each call to openRankings
		// consumes its own click.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(RankingsActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(RankingsActivity.class, intent).setup();
	}

	private static ViewGroup tabs(RankingsActivity activity) {
		// The tab views are children of the first child of the tabs view, not of the tabs view
		// itself.
		return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
	}

	private static ListFragment page(RankingsActivity activity, int position) {
		// This is the tag FragmentPagerAdapter gives each page. It stays null until the pager has
		// created that page, which is why tests wait for it.
		return (ListFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	/** Neither the placeholder nor the error image. */
	private static boolean loadedPhoto(ImageView photo) {
		// A photo counts as loaded only when there is a drawable and it matches neither the
		// placeholder nor the no-photo image.
		return photo.getDrawable() != null && !same(photo.getDrawable(), R.drawable.no_profile_image)
				&& !same(photo.getDrawable(), R.drawable.player_placeholder);
	}

	@Test
	public void showsAtpAndWtaTabsOfRankedPlayers() throws Exception {
		RankingsActivity activity = openRankings().get();
		// Two tab views and a created first page together mean the rankings response has arrived
		// and been bound.
		waitFor("the tabs", () -> tabs(activity).getChildCount() == 2 && page(activity, 0) != null);
		assertEquals("ATP", ((TextView) tabs(activity).getChildAt(0)).getText().toString());
		assertEquals("WTA", ((TextView) tabs(activity).getChildAt(1)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adHolder).getVisibility());

		ListView atp = page(activity, 0).getListView();
		// A rankings list has no header rows, so 10 rows are 10 players.
		assertEquals(10, atp.getAdapter().getCount());
		View first = row(atp, 0);
		// The name cell combines rank, name and country code as "rank. name (code)".
		assertEquals("1. K. Varga (HUN)", text(first, R.id.playerName));
		assertEquals("5210 pts", text(first, R.id.playerPoints));
		// The leader's movement view is GONE; rows that moved show a count and an arrow.
		assertEquals(View.GONE, first.findViewById(R.id.move).getVisibility());
		TextView up = row(atp, 1).findViewById(R.id.move);
		assertEquals("2", up.getText().toString());
		// Index 0 of the compound drawables is the left-hand one, where the arrow sits: green for
		// a rise, red for a fall.
		assertTrue(same(up.getCompoundDrawables()[0], R.drawable.green_arrow));
		TextView down = row(atp, 2).findViewById(R.id.move);
		assertEquals("1", down.getText().toString());
		assertTrue(same(down.getCompoundDrawables()[0], R.drawable.red_arrow));
		assertEquals(View.GONE, row(atp, 3).findViewById(R.id.move).getVisibility());
		// A player with no photo shows the placeholder.
		assertTrue(same(((ImageView) row(atp, 3).findViewById(R.id.playerPhoto)).getDrawable(), R.drawable.no_profile_image));

		// A player with a photo gets it from the server once the row is laid out.
		waitFor("the photo", () -> atp.getChildCount() > 0 && loadedPhoto(atp.getChildAt(0).findViewById(R.id.playerPhoto)));

		// A tap on WTA shows its page and moves the indicator there.
		tabs(activity).getChildAt(1).performClick();
		// Tapping a tab turns the pager to that page; selection state moves to the tapped tab.
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
		assertTrue(tabs(activity).getChildAt(1).isSelected());
		assertFalse(tabs(activity).getChildAt(0).isSelected());
		assertEquals("1. A. Petrova (RUS)", text(row(page(activity, 1).getListView(), 0), R.id.playerName));
	}

	@Test
	public void searchNarrowsATabsPlayersAndEraseIconClears() throws Exception {
		RankingsActivity activity = openRankings().get();
		// Each page has its own search field, so the WTA page must exist before its field can be
		// found.
		waitFor("the WTA tab", () -> page(activity, 1) != null);
		ListFragment wta = page(activity, 1);
		CustomEditTextView search = wta.getView().findViewById(R.id.searchField);

		// "PET" in upper case still matches, so the filter ignores case.
		search.setText("PET");
		assertEquals(1, wta.getListView().getAdapter().getCount());
		assertEquals("1. A. Petrova (RUS)", text(row(wta.getListView(), 0), R.id.playerName));
		assertNotNull(search.getCompoundDrawables()[2]);

		long now = SystemClock.uptimeMillis();
		// A single UP event at the far right edge, with no DOWN before it, is enough to clear the
		// field.
		search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, search.getWidth() - 1, 0, 0));
		assertEquals("", search.getText().toString());
		assertEquals(10, wta.getListView().getAdapter().getCount());
	}

	@Test
	public void failedLoadShowsErrorPanelAndReloadRecovers() throws Exception {
		stopServer();
		RankingsActivity activity = openRankings().get();
		View error = activity.findViewById(R.id.errorLayout);
		// The failure arrives asynchronously, so the test waits for the panel instead of checking
		// it right away.
		waitFor("the error panel", () -> error.getVisibility() == View.VISIBLE);
		assertEquals(activity.getString(R.string.general_error_title), text(error, R.id.title));
		assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

		startServer(new File("stubs/data"));
		activity.findViewById(R.id.reload).performClick();
		// Reload hides the panel at once; the tabs return only once the new response arrives.
		assertEquals(View.GONE, error.getVisibility());
		waitFor("the tabs", () -> tabs(activity).getChildCount() == 2);
	}

	@Test
	public void backAndLeftButtonCloseAndLeavingCancelsTheRequest() throws Exception {
		// A server that takes the connection and never answers keeps the request pending.
		try (ServerSocket silent = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
			// The backlog of 10 lets the kernel accept the connection without accept() ever being
			// called, so the request neither completes nor fails.
			System.setProperty("http.proxyPort", Integer.toString(silent.getLocalPort()));
			List<Request<?>> queued = new ArrayList<>();
			// Records every request added to the queue, so the test can check the exact one the
			// rankings screen made.
			RequestQueue.RequestEventListener listener = (request, event) -> {
				if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
					queued.add(request);
				}
			};
			// The queue comes from the NetworkManager singleton, so the listener sees requests
			// from every screen and must be removed afterwards.
			RequestQueue queue = NetworkManager.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
			queue.addRequestEventListener(listener);
			ActivityController<RankingsActivity> controller = openRankings();
			// Opening the screen queues exactly one request, and nothing has cancelled it yet.
			assertEquals(1, queued.size());
			assertFalse(queued.get(0).isCanceled());
			controller.pause().stop();
			// Stopping the screen cancels its pending request.
			assertTrue(queued.get(0).isCanceled());
			// Removing the listener keeps later requests, from this test or others, out of the
			// list.
			queue.removeRequestEventListener(listener);

			controller.get().onBackPressed();
			// Back ends the screen even though the socket is still open and no answer has come.
			assertTrue(controller.get().isFinishing());
		}
		// This part runs after the try block, so the silent socket is already closed.
		RankingsActivity left = openRankings().get();
		left.getActionBar().getCustomView().findViewById(R.id.leftIcon).performClick();
		// The left action bar button closes the screen just as back does.
		assertTrue(left.isFinishing());
	}
}
