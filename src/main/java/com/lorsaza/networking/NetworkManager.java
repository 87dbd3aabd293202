/*
 * Lazily creates one NetworkManager and, inside it, one Volley RequestQueue, so callers share a
 * single queue. getInstance is synchronized.
 */
package com.lorsaza.networking;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue, created on first use with the application context.
 */
public class NetworkManager {

	private static NetworkManager instance;

	private Context context;

	private RequestQueue requestQueue;

	private NetworkManager(Context context) {
		// The application context, not the caller's activity, lets the singleton outlive any
		// screen.
		this.context = context.getApplicationContext();
	}

	public static synchronized NetworkManager getInstance(Context context) {
		if (instance == null) {
			instance = new NetworkManager(context);
		}
		return instance;
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context);
		}
		return requestQueue;
	}

	public <T> void addToRequestQueue(Request<T> request) {
		getRequestQueue().add(request);
	}
}
