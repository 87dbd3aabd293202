/*
 * Checks a JSON object for an error key; passing null throws NullPointerException.
 */
package com.lorsaza.networking.response;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponse {

	public ErrorResponse(JSONObject jObj) throws JSONException {
		if(jObj.opt("error") == null) {
			
		}
	}
}
