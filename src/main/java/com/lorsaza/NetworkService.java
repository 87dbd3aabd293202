/*
 * An IntentService that, for each start intent, fetches the home data through ApiExecutor and
 * broadcasts the result with the action NOTIFICATION and the extra "scores". onHandleIntent runs
 * on the service's worker thread, which the log line confirms.
 */
package com.lorsaza;

import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.lorsaza.networking.ApiExecutor;
import com.lorsaza.networking.ApiHandler;
import com.lorsaza.networking.response.HomeResponse;

public class NetworkService extends IntentService {

	public NetworkService() {
		super("NetworkService");
	}

	  public static final String FILEPATH = "filepath";
	  public static final String FILENAME = "filename";
	  public static final String URL = "urlpath";
	  public static final String RESULT = "result";
	  public static final String NOTIFICATION = "com.vogella.android.service.receiver";
	  

		@Override
		protected void onHandleIntent(Intent intent) {
			if(Looper.myLooper() == Looper.getMainLooper()) {
				Log.d("SERVICE", "MAIN THREAD");
			} else {
				Log.d("SERVICE", "NOT MAIN THREAD");
			}
			
			ApiExecutor.executeGetHome(this.getApplicationContext(), new ApiHandler.GetHomeHandler() {
				
				@Override
				public void handleGetHomeResponse(HomeResponse result) {
					publishResults(result);
				}
			});
			
		}
		
		/**
		 * putExtra with a HomeResponse compiles only because the response is Parcelable or
		 * Serializable; receivers must register for the NOTIFICATION action to get it.
		 */
		private void publishResults(HomeResponse result) {
		    Intent intent = new Intent(NOTIFICATION);
		    intent.putExtra("scores", result);
		    sendBroadcast(intent);
		}
		
		
	}
