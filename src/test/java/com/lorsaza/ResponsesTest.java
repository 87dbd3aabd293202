/*
 * Tests of the networking layer without any screen: parsing the home feed into a HomeResponse and
 * sending it through a Parcel, how a home request reports a missing file or no connection, and how
 * a rankings request is delivered and how its JSON is parsed. getHome captures a callback result
 * through a one-element array and reads it right after the call. Two of the tests change shared
 * state: the Scores singleton and the active network.
 */
package com.lorsaza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Parcel;

import com.lorsaza.model.Category;
import com.lorsaza.model.Match;
import com.lorsaza.model.Scores;
import com.lorsaza.networking.ApiExecutor;
import com.lorsaza.networking.response.HomeResponse;
import com.lorsaza.networking.response.RankingsResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

public class ResponsesTest extends AppHost {

	/**
	 * The result is read straight after the call, with no wait, so it is set only if
	 * executeGetHome has called back before returning; otherwise it is null.
	 */
	private static HomeResponse getHome() {
		HomeResponse[] home = new HomeResponse[1];
		ApiExecutor.executeGetHome(RuntimeEnvironment.getApplication(), response -> home[0] = response);
		return home[0];
	}

	@Test
	public void homeResponseKeepsEveryFieldThroughAParcel() throws Exception {
		String feed = new String(Files.readAllBytes(new File("stubs/data/tennis/simple/scores/home/index.json").toPath()), "UTF-8");
		HomeResponse response = new HomeResponse(new JSONObject(feed));
		response.setStatusCode(200);
		response.setStatusMessage("OK");
		// Parsing a feed makes it the scores that new list screens start from.
		assertEquals(response.getScores(), Scores.getInstance());

		// Writing moves the data position to the end, so it is rewound to 0 before reading the
		// copy back.
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(response, 0);
		parcel.setDataPosition(0);
		HomeResponse copy = parcel.readParcelable(HomeResponse.class.getClassLoader());
		assertEquals(200, copy.getStatusCode());
		assertEquals("OK", copy.getStatusMessage());
		Category category = copy.getScores().getCategories().get(0);
		assertEquals(5, copy.getScores().getCategories().size());
		assertEquals("ATP Doha (Qatar), Singles", category.getName());
		assertEquals("1001", category.getId());
		Match finished = category.getMatches().get(1);
		assertEquals("16.12.2026", finished.getDate());
		assertEquals("Finished", finished.getStatus());
		assertEquals("5002", finished.getId());
		assertEquals("T. Lindqvist", finished.getPlayerHome().getName());
		// Flags such as winner and serve are kept as the strings from the feed, not as booleans.
		assertEquals("True", finished.getPlayerHome().getWinner());
		assertEquals("6.5", finished.getPlayerAway().getS2());
		assertEquals("0", finished.getPlayerAway().getTotalscore());
		assertEquals("True", category.getMatches().get(0).getPlayerHome().getServe());
		assertEquals("30", category.getMatches().get(0).getPlayerHome().getGame_score());

		// Written again, the copy gives the same bytes: no field is lost or moved.
		Parcel again = Parcel.obtain();
		again.writeParcelable(copy, 0);
		// Matching bytes show that the write order matches the read order for every field,
		// including nested categories, matches and players.
		assertArrayEquals(parcel.marshall(), again.marshall());
	}

	@Test
	public void homeRequestReportsMissingFileAndNoConnection() throws Exception {
		// Served from an empty folder, every path is missing, so the request gets a 404 while the
		// network is still up.
		startServer(Files.createTempDirectory("empty").toFile());
		HomeResponse missing = getHome();
		assertEquals(404, missing.getStatusCode());
		assertTrue(missing.getException() instanceof FileNotFoundException);
		assertNull(missing.getScores());

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the response is flagged as no connection and its status stays 0,
		// since no request was made.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		HomeResponse offline = getHome();
		assertTrue(offline.isNoConnection());
		assertEquals(0, offline.getStatusCode());
	}

	@Test
	public void rankingsTaskDeliversBothListsOnTheMainThread() throws Exception {
		RankingsResponse[] result = new RankingsResponse[1];
		// This executor delivers on the main thread some time after the call, so the test waits
		// for the result instead of reading it at once.
		ApiExecutor.executeGetRankings(RuntimeEnvironment.getApplication(), response -> result[0] = response);
		waitFor("the rankings", () -> result[0] != null);
		assertEquals(200, result[0].getStatusCode());
		assertFalse(result[0].isNoConnection());
		assertEquals(10, result[0].getAtp().size());
		assertEquals("A. Petrova", result[0].getWta().get(0).getName());
		// A player's photo field holds the full URL that getPhotoUrl builds from the id. A player
		// with no photo, as in the third entry, keeps null.
		assertEquals(ApiExecutor.getPhotoUrl("101"), result[0].getAtp().get(0).getPhoto());
		assertNull(result[0].getAtp().get(2).getPhoto());

		// An entry that is not an object still takes its place in the list.
		RankingsResponse odd = new RankingsResponse(new JSONObject("{\"atp\": [1, {\"name\": \"X\", \"rank\": 2}]}"));
		assertEquals(2, odd.getAtp().size());
		assertNull(odd.getAtp().get(0).getName());
		assertEquals(2, odd.getAtp().get(1).getRank());
		// A missing list key gives null, not an empty list.
		assertNull(odd.getWta());
	}
}
