package com.lorsaza.networking.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsaza.data.Json;
import com.lorsaza.model.Scores;

import org.json.JSONObject;

/**
 * The home feed's response. Parcel order is status code, status message, no-connection flag, then
 * the scores; the body and the exception are not parcelled.
 */
public class HomeResponse extends Response implements Parcelable {

	private Scores scores;

	public HomeResponse() {

	}

	/**
	 * A missing "scores" object leaves scores null.
	 */
	public HomeResponse(JSONObject jObj) {
		JSONObject jsonScores = jObj.optJSONObject(Json.SCORES);
		if (jsonScores != null) {
			scores = new Scores(jsonScores);
		}
	}

	public HomeResponse(Parcel in) {
		setStatusCode(in.readInt());
		setStatusMessage(in.readString());
		setNoConnection(in.readInt() == 1);
		scores = in.readParcelable(getClass().getClassLoader());
	}

	public static final Parcelable.Creator<HomeResponse> CREATOR = new Parcelable.Creator<HomeResponse>() {
		public HomeResponse createFromParcel(Parcel in) {
			return new HomeResponse(in);
		}

		public HomeResponse[] newArray(int size) {
			return new HomeResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getStatusCode());
		dest.writeString(getStatusMessage());
		dest.writeInt(isNoConnection() ? 1 : 0);
		dest.writeParcelable(scores, flags);
	}

	public Scores getScores() {
		return scores;
	}
}
