/*
 * Performs a blocking HTTP GET through HttpURLConnection and packs the outcome into a Response.
 * The Response holds the status message and code, the body text and any I/O exception, or a
 * no-connection flag when OnlineResolver reports the device offline. Headers and body are written
 * to Logger as they arrive. ApiExecutor calls executeRequestGET and then parses the stored body.
 */
package com.lorsaza.networking;

import android.content.Context;

import com.lorsaza.logger.Logger;
import com.lorsaza.networking.response.Response;
import com.lorsaza.utils.OnlineResolver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class ApiEngine extends ApiHandler {
	
	/**
	 * Connects and reads on the calling thread, so it must run off the main thread. Each branch
	 * shown returns a Response, and failures are stored in it rather than thrown.
	 */
	protected static Response executeRequestGET(Context context, String webUrl){
		
		OnlineResolver.init(context);
		Response response = null;
		if(OnlineResolver.getInstance().isOnline()) {
			HttpURLConnection conn = null;
			try {
				Logger.info("REQUEST URL", webUrl);
				response = new Response();
				URL url = new URL(webUrl);
				conn = (HttpURLConnection) url.openConnection();
				conn.setReadTimeout(30000);
				conn.setConnectTimeout(30000);
				conn.setRequestMethod("GET");
				conn.setDoInput(true);// Allows the connection to be used to get
										// output from server
				conn.connect();
				Map<String, List<String>> headers = conn.getHeaderFields();
				if(headers!=null) {
				    Iterator<String> headerNames = headers.keySet().iterator();
				    while(headerNames.hasNext()) {
				        String key=headerNames.next();
				        Logger.info("HEADER NAME", key);
				        List<String> value = headers.get(key);
				        if(value != null) {
					        for (String string : value) {
					        	Logger.info("HEADER VALUE", string);
							}
				        }
				    }
				}
				String message = conn.getResponseMessage();
				response.setStatusMessage(message);
				
				// Code and message are stored before the body is read because getInputStream
				// throws IOException for error statuses such as 404, and the catch below keeps
				// what was already recorded.
				int code = conn.getResponseCode();
				response.setStatusCode(code);
				
				InputStream input = conn.getInputStream();
				
				BufferedReader reader = new BufferedReader(new InputStreamReader(input));
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
				    sb.append(line+"\n");
				}
				reader.close();
				String jsonResponse = new String(sb.toString().getBytes(), "utf-8");
				Logger.info("RESPONSE", jsonResponse);
				response.setResponse(jsonResponse);
				
			} catch (UnsupportedEncodingException e) {
				// Both narrower exceptions are IOException subclasses, so they must be caught
				// before the IOException clause; all three are handled the same way.
				e.printStackTrace();
				response.setException(e);
			} catch (ClientProtocolException e) {  
				e.printStackTrace();
				response.setException(e);
			} catch(IOException e){
				e.printStackTrace();
				response.setException(e);
			} finally {
				if(conn != null) {
					conn.disconnect();
				}
			}
		} else {
			response = new Response();
			response.setNoConnection(true);
			Logger.info("executeRequestGET", "No internet connection");
		}
		return response;
	}
}
