/*
 * Turns the base GET into typed responses for the rankings and home endpoints in three ways. One
 * is an AsyncTask that fetches in the background and calls the handler on the UI thread. Another
 * is a Volley StringRequest that the caller must queue itself, and the last is a synchronous call
 * for home data. A body that fails to parse still yields a response object with empty data, and
 * transport fields are copied over so handlers can tell no-connection, error and success apart.
 */
package com.lorsaza.networking;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaza.logger.Logger;
import com.lorsaza.networking.response.HomeResponse;
import com.lorsaza.networking.response.RankingsResponse;
import com.lorsaza.networking.response.Response;

import org.json.JSONObject;

public class ApiExecutor extends ApiEngine {
	
	/**
	 * Starts the task at once and returns it so the caller can cancel it; the handler receives
	 * null only when something outside the parse step throws.
	 */
	public static AsyncTask<Void, Void, RankingsResponse> executeGetRankings(final Context context, final GetRankingsHandler handler){
		AsyncTask<Void, Void, RankingsResponse> task = new AsyncTask<Void, Void, RankingsResponse>() {

			@Override
			protected RankingsResponse doInBackground(Void... params) {
				RankingsResponse rankingsResponse = null;
				try {
					Response response = executeRequestGET(context, ApiSettings.URL_BASE + ApiSettings.METHOD_RANKINGS);
					if(response==null) {
						rankingsResponse = null;
					} else {
						// If parsing throws, for a missing or non-JSON body, an empty
						// RankingsResponse is used so the status fields below can still be copied
						// onto it.
						try {
							rankingsResponse = new RankingsResponse(new JSONObject(response.getResponse()));
						} catch (Exception e) {
							e.printStackTrace();
							rankingsResponse = new RankingsResponse(null);
						}
						rankingsResponse.setException(response.getException());
						rankingsResponse.setResponse(response.getResponse());
						rankingsResponse.setStatusMessage(response.getStatusMessage());
						rankingsResponse.setStatusCode(response.getStatusCode());
						rankingsResponse.setNoConnection(response.isNoConnection());
					}
					
				} catch (Exception e) {
					Logger.debug("executeGetRankings", e.toString(), e);
					rankingsResponse = null;
				}
				return rankingsResponse;
			}
			
			@Override
			protected void onPostExecute(RankingsResponse response) {
				handler.handleGetRankingResponse(response);
			}
			
		};
		task.execute();
		return task;
	}
	
	/**
	 * The returned request is not sent here; nothing happens until it is added to a Volley
	 * RequestQueue, and then either listener reports to the handler.
	 */
	public static Request<?> createRankingsRequest(final Context appContext, final GetRankingsHandler handler){
		
		Logger.info("REQUEST URL", ApiSettings.URL_BASE + ApiSettings.METHOD_RANKINGS);
		StringRequest stringRequest = new StringRequest(Request.Method.GET, ApiSettings.URL_BASE + ApiSettings.METHOD_RANKINGS, 
				new com.android.volley.Response.Listener<String>() {
			
			@Override
			public void onResponse(String response) {
				if(response!=null) {
					Logger.info("RESPONSE", response);
				}
				RankingsResponse rankingsResponse = null;
				try {
					rankingsResponse = new RankingsResponse(new JSONObject(response));
				} catch (Exception e) {
					e.printStackTrace();
					rankingsResponse = new RankingsResponse(null);
				}
				// Volley routes only successful responses to this listener, so 200 is written
				// without reading the real code.
				rankingsResponse.setStatusCode(200);
				handler.handleGetRankingResponse(rankingsResponse);
			}
		}, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
               
	            NetworkResponse response = error.networkResponse;
            	if(error != null && error.getCause() != null && error.getCause().getMessage() != null){
	            	Log.d("Localized messsage", error.getCause().getMessage());
	    		}
            	if(error != null && error.getMessage() != null){
	            	Log.d("Messsage", error.getMessage());
	    		}
	            RankingsResponse rankingsResponse = new RankingsResponse(null);
	            if (response != null) {
	               rankingsResponse.setStatusCode(response.statusCode);
	               // The error body, decoded with the platform charset, becomes the status
	               // message; a 500 with a text body gives code 500 and that text.
	               rankingsResponse.setStatusMessage(new String(response.data));
	            }
	            else {
	            	// 0 marks a failure without any network response
	            	rankingsResponse.setStatusCode(0);
	            	if(error != null && error.getCause() != null){
	            		rankingsResponse.setStatusMessage(error.getCause().getMessage());
	            	}
	            }
	            handler.handleGetRankingResponse(rankingsResponse);
		}
	            
	        }){
			@Override
		    protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {
		    
		        return super.parseNetworkResponse(response);
		    }
		};
		
		return stringRequest;
	}
	
	/**
	 * Runs the request and the handler call on the calling thread, so it must be called off the
	 * main thread; the handler gets null when an unexpected exception occurs.
	 */
	public static void executeGetHome(Context context, GetHomeHandler handler){
		
		try {
			Response response = executeRequestGET(context, ApiSettings.URL_BASE + ApiSettings.METHOD_HOME);
			if(response==null) {
				handler.handleGetHomeResponse(null);
			} else {
				HomeResponse homeResponse = null;
				try {
					homeResponse = new HomeResponse(new JSONObject(response.getResponse()));
				} catch (Exception e) {
					e.printStackTrace();
					homeResponse = new HomeResponse();
				}
				homeResponse.setException(response.getException());
				homeResponse.setResponse(response.getResponse());
				homeResponse.setStatusMessage(response.getStatusMessage());
				homeResponse.setStatusCode(response.getStatusCode());
				homeResponse.setNoConnection(response.isNoConnection());
				
				handler.handleGetHomeResponse(homeResponse);
			}
		} catch (Exception e) {
			Logger.debug("executeGetHome", e.toString(), e);
			handler.handleGetHomeResponse(null);
		}
	}
	
	public static String getPhotoUrl(String playerId){
		// The {PLAYER_ID} placeholder is replaced textually, so playerId 42 gives URL_BASE
		// followed by tennis/simple/players/42/photo/.
		return ApiSettings.URL_BASE + ApiSettings.METHOD_PHOTO.replace("{PLAYER_ID}", playerId);
	}
}
