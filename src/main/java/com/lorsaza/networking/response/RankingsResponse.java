/*
 * Parses the wta and atp arrays of a rankings JSON object into PlayerRankings lists, one entry per
 * array element in order. A null object, as passed on parse failure, leaves both lists null.
 */
package com.lorsaza.networking.response;

import com.lorsaza.model.PlayerRankings;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankingsResponse extends Response {

	private ArrayList<PlayerRankings> wta;
	private ArrayList<PlayerRankings> atp;
	
	public RankingsResponse(JSONObject jObj){
		if(jObj!=null) {
			JSONArray wtaArray = jObj.optJSONArray("wta");
			PlayerRankings player = null;
			int i=0;
			// A missing or non-array key leaves its list null, while an empty array gives an empty
			// list, so callers must check for both.
			if(wtaArray != null){
				wta = new ArrayList<PlayerRankings>();
				for (i = 0; i < wtaArray.length(); i++) {
					player = new PlayerRankings(wtaArray.optJSONObject(i));
					wta.add(player);
				}
			}
			JSONArray atpArray = jObj.optJSONArray("atp");
			if(atpArray != null){
				atp = new ArrayList<PlayerRankings>();
				for (i = 0; i < atpArray.length(); i++) {
					player = new PlayerRankings(atpArray.optJSONObject(i));
					atp.add(player);
				}
			}
		}
		
	}



	public ArrayList<PlayerRankings> getWta() {
		return wta;
	}



	public void setWta(ArrayList<PlayerRankings> wta) {
		this.wta = wta;
	}



	public ArrayList<PlayerRankings> getAtp() {
		return atp;
	}



	public void setAtp(ArrayList<PlayerRankings> atp) {
		this.atp = atp;
	}

}
