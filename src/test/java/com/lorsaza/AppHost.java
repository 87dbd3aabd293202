package com.lorsaza;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsaza.model.Scores;
import com.lorsaza.utils.OnlineResolver;
import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import scoresapi.ScoresApiServer;

/**
 * Does the host's part for the tests: runs the scores API stand-in on stubs/ sample data behind
 * the JVM's proxy settings, starts the services the app asks for, and waits for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

	protected HttpServer server;

	@Before
	public void startServer() throws Exception {
		startServer(new File("stubs/data"));
		// Each test starts with nothing cached, as a fresh process would.
		reset(Scores.class, "instance", new Scores());
		// A new process's services, not the ones an earlier test's application held.
		reset(OnlineResolver.class, "instance", null);
		reset(Picasso.class, "singleton", null);
	}

	private static void reset(Class<?> type, String field, Object value) throws Exception {
		Field instance = type.getDeclaredField(field);
		instance.setAccessible(true);
		instance.set(null, value);
	}

	protected void startServer(File dataDir) throws Exception {
		stopServer();
		server = ScoresApiServer.start(0, dataDir);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** Runs the next NetworkService that the app asked for, as Android would, and delivers its broadcast. */
	protected static void runRequestedService() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertNotNull("no service was started", intent);
		NetworkService service = Robolectric.buildService(NetworkService.class, intent).create().get();
		service.onHandleIntent(intent);
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds, for replies that come on other threads. */
	protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Time passes for the screen too, so layout frames run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			Thread.sleep(20);
		}
	}

	protected static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	protected static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Whether the drawable is the one the resources give for the id. */
	protected static boolean same(Drawable drawable, int id) {
		return drawable != null && drawable.getConstantState() == RuntimeEnvironment.getApplication().getDrawable(id).getConstantState();
	}
}
