/*
 * Robolectric tests of the matches list screen, run against a feed that startServer and stopServer
 * control. loadedMain is the shared entry point: it builds MainActivity, checks the spinner, then
 * runs the requested service so the list holds the parsed feed. The tests then read rows through
 * the adapter and assert texts, colours, visibility and drawables. Some tests change state shared
 * by the whole process, such as the default time zone, the served folder or whether the server is
 * up. Others open a second MainActivity to check what it inherits from the first.
 */
package com.lorsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calronex.android.livetennis.R;
import com.lorsaza.fragments.MatchesListFragment;
import com.lorsaza.model.Match;
import com.lorsaza.ui.CustomEditTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class MatchesListTest extends AppHost {

	/**
	 * JUnit creates a fresh folder before each test and deletes it afterwards, so feeds edited in
	 * one test never reach another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * setup() drives create, start and resume, so the spinner check proves loading begins at once.
	 * Only after runRequestedService does the list hold data, and every caller relies on that
	 * order.
	 */
	private MainActivity loadedMain() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
		runRequestedService();
		return activity;
	}

	/**
	 * Resolves a colour resource through the application's resources, so assertions compare the
	 * exact ARGB value the row views were given.
	 */
	private static int color(int id) {
		return RuntimeEnvironment.getApplication().getResources().getColor(id);
	}

	/**
	 * Casts the found view to ImageView, so an id that names another view type fails with a
	 * ClassCastException rather than returning false.
	 */
	private static boolean shows(View parent, int id, int drawable) {
		return same(((ImageView) parent.findViewById(id)).getDrawable(), drawable);
	}

	@Test
	public void showsOneSectionPerCategoryWithItsTourLogo() {
		MainActivity activity = loadedMain();
		ListView list = activity.findViewById(android.R.id.list);

		// 5 categories with 3, 2, 1, 2 and 2 matches, each under its header.
		assertEquals(15, list.getAdapter().getCount());
		View header = row(list, 0);
		assertEquals("ATP Doha (Qatar), Singles", text(header, R.id.title));
		assertTrue(shows(header, R.id.tournamentIcon, R.drawable.atp_logo));
		assertTrue(shows(row(list, 4), R.id.tournamentIcon, R.drawable.wta_logo));
		assertEquals("Challenger Noumea (New Caledonia), Singles", text(row(list, 9), R.id.title));
		// A category with no tour logo still gets a BitmapDrawable, only one holding a null
		// bitmap; the cast fails if it is any other drawable type.
		assertNull(((BitmapDrawable) ((ImageView) row(list, 9).findViewById(R.id.tournamentIcon)).getDrawable()).getBitmap());
		// Header rows report themselves as disabled, so a tap on a section title does nothing.
		assertFalse(list.getAdapter().isEnabled(0));
		// The action bar subtitle is read from the content root because it is not inside the list.
		assertEquals("All", text(activity.findViewById(android.R.id.content), R.id.subtitle));
		assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void liveRowShowsServeGameScoreAndCurrentSet() {
		ListView list = loadedMain().findViewById(android.R.id.list);

		View live = row(list, 1);
		assertEquals("K. Varga", text(live, R.id.player1Name));
		assertEquals("L. Moreau", text(live, R.id.player2Name));
		// A live match in its second set shows "S2" as its status rather than a clock time.
		assertEquals("S2", text(live, R.id.matchStatus));
		assertEquals("Dec 16", text(live, R.id.matchTime));
		assertEquals(View.VISIBLE, live.findViewById(R.id.liveIndicator).getVisibility());
		// The serve dot shows only beside the player marked as serving; the other stays GONE and
		// takes up no space.
		assertEquals(View.VISIBLE, live.findViewById(R.id.serveIndicator1).getVisibility());
		assertEquals(View.GONE, live.findViewById(R.id.serveIndicator2).getVisibility());
		TextView game1 = live.findViewById(R.id.gameResultPlayer1);
		TextView game2 = live.findViewById(R.id.gameResultPlayer2);
		assertEquals("(30)", game1.getText().toString());
		// The player ahead in the current game gets the leading colour; the other keeps the normal
		// set colour.
		assertEquals(color(R.color.match_item_game_leading_text_color), game1.getCurrentTextColor());
		assertEquals(color(R.color.match_item_set_text_color), game2.getCurrentTextColor());
		assertEquals("6", text(live, R.id.set1Player1));
		assertEquals(color(R.color.match_item_set_text_color), ((TextView) live.findViewById(R.id.set1Player1)).getCurrentTextColor());
		// Only the set being played, here set 2, uses the current-set colour; finished sets such
		// as set 1 keep the normal one.
		assertEquals(color(R.color.match_item_current_set_text_color), ((TextView) live.findViewById(R.id.set2Player2)).getCurrentTextColor());
		// A two-set score hides the third set's cells instead of showing them empty.
		assertEquals(View.GONE, live.findViewById(R.id.set3Player1).getVisibility());

		// An empty game score is the advantage: shown as A and highlighted.
		View advantage = row(list, 5);
		assertEquals("(A)", text(advantage, R.id.gameResultPlayer2));
		assertEquals(color(R.color.match_item_game_leading_text_color), ((TextView) advantage.findViewById(R.id.gameResultPlayer2)).getCurrentTextColor());
		assertEquals(color(R.color.match_item_set_text_color), ((TextView) advantage.findViewById(R.id.gameResultPlayer1)).getCurrentTextColor());

		// A missing home game score still binds, and the away score shows as given.
		((Match) list.getAdapter().getItem(1)).getPlayerHome().setGame_score(null);
		// With the home score null, binding must not throw, and the away cell still shows its "15"
		// in brackets.
		assertEquals("(15)", text(row(list, 1), R.id.gameResultPlayer2));
	}

	@Test
	public void finishedAndNotStartedRows() {
		TimeZone zone = TimeZone.getDefault();
		// Kolkata has a fixed +5:30 offset with no daylight saving, so a 14:00 UTC start always
		// shows as 19:30 whatever the date or the machine's zone.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		try {
			ListView list = loadedMain().findViewById(android.R.id.list);

			View finished = row(list, 2);
			assertEquals("FT", text(finished, R.id.matchStatus));
			// The winner's name is bold. The loser's typeface may be null, meaning the default, or
			// NORMAL, and the next lines accept either.
			assertEquals(Typeface.BOLD, ((TextView) finished.findViewById(R.id.player1Name)).getTypeface().getStyle());
			Typeface loser = ((TextView) finished.findViewById(R.id.player2Name)).getTypeface();
			assertTrue(loser == null || loser.getStyle() == Typeface.NORMAL);
			assertEquals(View.GONE, finished.findViewById(R.id.liveIndicator).getVisibility());
			assertEquals(View.GONE, finished.findViewById(R.id.serveIndicator1).getVisibility());
			// Game points are shown only for a live match, so a finished row hides them.
			assertEquals(View.GONE, finished.findViewById(R.id.gameResultPlayer1).getVisibility());
			// The tie-break points of "6.5" are a half-size superscript after the games.
			CharSequence tieBreak = ((TextView) finished.findViewById(R.id.set2Player2)).getText();
			assertEquals("65", tieBreak.toString());
			// getSpans(1, 2) covers only the second character, the "5", so the span must sit on
			// the tie-break points and not on the games.
			assertEquals(1, ((Spanned) tieBreak).getSpans(1, 2, RelativeSizeSpan.class).length);

			// A match not started shows its start time, given in UTC, in the local zone.
			assertEquals("19:30", text(row(list, 3), R.id.matchStatus));
		} finally {
			// The default zone belongs to the whole JVM; restoring it in finally keeps later tests
			// from seeing Kolkata time even when an assertion fails.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void leavingAScreenEndsItsRefreshThread() throws Exception {
		loadedMain();
		// The count is a baseline, because threads from other tests or from the first screen may
		// already exist; the test only checks the change.
		long before = refreshThreads();
		// With scores cached, the new screen refreshes them on its own thread every minute.
		ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
		// The thread starts asynchronously, so the test polls until it appears instead of checking
		// right away.
		waitFor("the refresh thread", () -> refreshThreads() == before + 1);
		// Only destroy, after pause and stop, is expected to shut the executor down; the wait then
		// checks that the count falls back to the baseline.
		second.pause().stop().destroy();
		waitFor("the refresh thread to end", () -> refreshThreads() == before);
	}

	/**
	 * Finds executor threads by scanning each live thread's stack for a
	 * ScheduledThreadPoolExecutor frame. An idle pool thread parked in the executor's queue also
	 * matches, so idle threads are counted too.
	 */
	private static long refreshThreads() {
		return Thread.getAllStackTraces().values().stream()
				.filter(stack -> Arrays.stream(stack).anyMatch(frame -> frame.getClassName().startsWith(ScheduledThreadPoolExecutor.class.getName())))
				.count();
	}

	@Test
	public void failedLoadShowsErrorPanelAndReloadRecovers() throws Exception {
		// With the server down before the activity is built, the very first load fails and the
		// screen opens on the error panel.
		stopServer();
		MainActivity activity = loadedMain();
		View error = activity.findViewById(R.id.errorLayout);
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals(activity.getString(R.string.general_error_title), text(error, R.id.title));
		assertEquals(activity.getString(R.string.general_internet_error), text(error, R.id.description));

		startServer(new File("stubs/data"));
		activity.findViewById(R.id.reload).performClick();
		// The click hides the error and shows the spinner immediately, before the reload has been
		// served.
		assertEquals(View.GONE, error.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
		runRequestedService();
		assertEquals(15, ((ListView) activity.findViewById(android.R.id.list)).getAdapter().getCount());
	}

	@Test
	public void searchNarrowsByCategoryOrPlayerAndEraseIconClears() {
		MainActivity activity = loadedMain();
		ListView list = activity.findViewById(android.R.id.list);
		CustomEditTextView search = activity.findViewById(R.id.searchField);
		// Index 2 of the compound drawables is the right-hand one: the erase icon exists only
		// while the field holds text.
		assertNull(search.getCompoundDrawables()[2]);

		search.setText("wta");
		// Searching by tour name keeps one header and its two matches: 3 rows.
		assertEquals(3, list.getAdapter().getCount());
		search.setText("petrova");
		// A player search keeps the matching match plus its category header, so the match is row
		// 1.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("A. Petrova", text(row(list, 1), R.id.player1Name));
		assertNotNull(search.getCompoundDrawables()[2]);
		search.setText("nobody");
		// With nothing matched, the empty view becomes visible.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());

		// A tap released on the erase icon, at the right end of the field, clears it.
		long now = SystemClock.uptimeMillis();
		// A DOWN and an UP with the same time and point make a tap with no movement, placed at the
		// right end of the field at mid-height.
		float x = search.getWidth() - search.getPaddingRight() - 2;
		search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, search.getHeight() / 2f, 0));
		search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, search.getHeight() / 2f, 0));
		assertEquals("", search.getText().toString());
		// Clearing the text also removes the filter, so all 15 rows come back.
		assertEquals(15, list.getAdapter().getCount());
		assertNull(search.getCompoundDrawables()[2]);
	}

	@Test
	public void refreshShowsTheChangedFeedAndNewScreensStartFromTheCache() throws Exception {
		// The feed is copied into a temporary folder so the test can edit it without changing the
		// shared stubs/data files.
		File data = folder.newFolder();
		File home = new File(data, "tennis/simple/scores/home/index.json");
		home.getParentFile().mkdirs();
		Files.copy(new File("stubs/data/tennis/simple/scores/home/index.json").toPath(), home.toPath());
		startServer(data);
		MainActivity activity = loadedMain();
		ListView list = activity.findViewById(android.R.id.list);
		assertEquals(15, list.getAdapter().getCount());

		String feed = new String(Files.readAllBytes(home.toPath()), "UTF-8");
		// Only one name is changed, so the assertion below can tell the new feed from the old one.
		Files.write(home.toPath(), feed.replace("K. Varga", "K. Vargas").getBytes("UTF-8"));
		MatchesListFragment fragment = (MatchesListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		// onRefresh is called on the fragment directly; runRequestedService then serves the edited
		// file.
		fragment.onRefresh();
		runRequestedService();
		assertEquals("K. Vargas", text(row(list, 1), R.id.player1Name));

		// A second screen shows the cached scores at once and refreshes them quietly.
		MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView secondList = second.findViewById(android.R.id.list);
		// No service is run for the second screen, so its 15 rows and the new name can only come
		// from what the first screen cached.
		assertEquals(15, secondList.getAdapter().getCount());
		assertEquals("K. Vargas", text(row(secondList, 1), R.id.player1Name));
		// peekNextStartedService only looks and does not consume, so the wait ends as soon as the
		// background refresh asks for the service.
		waitFor("the quiet refresh", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
		// The spinner stays hidden during this refresh, because cached rows are already on screen.
		assertEquals(View.GONE, second.findViewById(R.id.progressBar).getVisibility());
	}
}
