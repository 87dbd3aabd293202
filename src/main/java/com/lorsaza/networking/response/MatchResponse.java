/*
 * Response carrying one Match parsed from the given JSON; null JSON leaves the match null, and
 * errors from Match construction propagate to the caller.
 */
package com.lorsaza.networking.response;

import com.lorsaza.model.Match;

import org.json.JSONObject;

public class MatchResponse extends Response {

	private Match match;

	public MatchResponse(JSONObject jObj) throws Exception{
		if(jObj!=null) {
			setMatch(new Match(jObj));
		}
		
	}
	public Match getMatch() {
		return match;
	}
	public void setMatch(Match match) {
		this.match = match;
	}
}
