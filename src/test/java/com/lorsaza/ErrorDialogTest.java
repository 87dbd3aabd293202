/*
 * Tests ErrorDialog against hand-built Response objects: which title and text it shows for each
 * kind of failure, and what its button does with and without a callback. Each case sets a Response
 * through its setters and reads the two text views from the dialog's decor view.
 */
package com.lorsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calronex.android.livetennis.R;
import com.lorsaza.networking.response.Response;
import com.lorsaza.ui.ErrorDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

public class ErrorDialogTest extends AppHost {

	/**
	 * JUnit makes a new test instance per test method, so each test gets its own resumed activity
	 * to host the dialogs.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private String[] shown(Response response) {
		ErrorDialog dialog = new ErrorDialog(activity, response);
		return new String[] { text(dialog.getWindow().getDecorView(), R.id.dialogTitle), text(dialog.getWindow().getDecorView(), R.id.dialogText) };
	}

	private static Response response(int code, String message, Exception exception, boolean noConnection) {
		Response response = new Response();
		response.setStatusCode(code);
		response.setStatusMessage(message);
		response.setException(exception);
		response.setNoConnection(noConnection);
		return response;
	}

	@Test
	public void titleAndTextFollowTheResponse() {
		String error = activity.getString(R.string.general_error_title);
		String generic = activity.getString(R.string.general_internet_error);
		String offlineTitle = activity.getString(R.string.general_error_no_internet_connection_title);
		String offlineText = activity.getString(R.string.general_error_no_internet_connection_body);

		// No connection gives the offline title and body.
		assertEquals(offlineTitle + "|" + offlineText, String.join("|", shown(response(0, null, null, true))));
		// The status message is shown trimmed: " Server down \n" becomes "Server down".
		assertEquals(error + "|" + "Server down", String.join("|", shown(response(503, " Server down \n", null, false))));
		// With no status message, the exception's message is shown.
		assertEquals(error + "|" + "timeout", String.join("|", shown(response(0, null, new IOException("timeout"), false))));
		// Here the exception's message "/x/" is not shown; the generic text takes its place.
		assertEquals(error + "|" + generic, String.join("|", shown(response(404, null, new IOException("/x/"), false))));
		// An empty status message with no exception falls back to the generic text.
		assertEquals(error + "|" + generic, String.join("|", shown(response(500, "", null, false))));
	}

	@Test
	public void okButtonDismissesOrHandsOverToTheCallback() {
		ErrorDialog plain = new ErrorDialog(activity, response(500, "", null, false));
		plain.show();
		plain.findViewById(R.id.button).performClick();
		assertEquals(false, plain.isShowing());

		boolean[] called = new boolean[1];
		// A null response with a callback: the button runs the callback and leaves the dialog
		// showing, so closing it is up to the callback.
		ErrorDialog withCallback = new ErrorDialog(activity, null, () -> called[0] = true);
		withCallback.show();
		withCallback.findViewById(R.id.button).performClick();
		assertTrue(called[0]);
		assertTrue(withCallback.isShowing());
	}
}
