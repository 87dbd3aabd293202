/*
 * Reports whether the device has a network connection through one shared instance holding the
 * system ConnectivityManager. getInstance returns null until init runs; later init calls are
 * ignored.
 */
package com.lorsaza.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class OnlineResolver {
	private ConnectivityManager connManager;
	
	private static OnlineResolver instance;
	
	private OnlineResolver(Context context){
		connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	public static void init(Context context){
		if (instance == null){
			instance = new OnlineResolver(context);
		}
	}
	
	public static OnlineResolver getInstance(){
		return instance;
	}
	
	public boolean isOnline(){
		NetworkInfo activeNetworkInfo = connManager.getActiveNetworkInfo();
		// A network that is still connecting also counts as online.
		if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()){
			return true;
		} else {
			return false;
		}
	}
}
