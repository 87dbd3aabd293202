/*
 * Turns one ranking entry from the feed's JSON into a Parcelable value, so a row can travel in an
 * Intent or saved state. The JSON constructor and the Parcel constructor fill the same six fields,
 * and writeToParcel must write them in the order the Parcel constructor reads, since a Parcel
 * carries no field names.
 */
package com.lorsaza.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsaza.data.Json;

import org.json.JSONObject;

/**
 * One row of a ranking. Parcel order is name, country, rank, points, movement, photo.
 */
public class PlayerRankings implements Parcelable {

    private String name;
    private String country;
    private int rank;
    private int points;
    private String movement;
    private String photo;

    /**
     * A null object leaves every field empty. A missing photo stays null, so the row shows the
     * placeholder image.
     */
    public PlayerRankings(JSONObject jObj) {
        if (jObj != null) {
            // optString gives an empty string, not null, for a missing name, country or movement.
            name = jObj.optString(Json.PLAYER_NAME);
            country = jObj.optString(Json.PLAYER_COUNTRY);
            // optInt gives 0 when the key is missing or not a number, so such an entry reads as
            // rank 0 with 0 points.
            rank = jObj.optInt(Json.PLAYER_RANK);
            points = jObj.optInt(Json.PLAYER_POINTS);
            movement = jObj.optString(Json.PLAYER_MOVEMENT);
            // The explicit null fallback keeps a missing photo null; the one-argument optString
            // would give an empty string instead.
            photo = jObj.optString(Json.PLAYER_PHOTO, null);
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a new field has to go in at the same
     * point in both.
     */
    public PlayerRankings(Parcel in) {
        name = in.readString();
        country = in.readString();
        rank = in.readInt();
        points = in.readInt();
        movement = in.readString();
        photo = in.readString();
    }

    /**
     * Android uses this to rebuild rows, and arrays of rows, from a Parcel.
     */
    public static final Parcelable.Creator<PlayerRankings> CREATOR = new Parcelable.Creator<PlayerRankings>() {
        public PlayerRankings createFromParcel(Parcel in) {
            return new PlayerRankings(in);
        }

        public PlayerRankings[] newArray(int size) {
            return new PlayerRankings[size];
        }
    };

    /**
     * 0, since a row holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(country);
        dest.writeInt(rank);
        dest.writeInt(points);
        dest.writeString(movement);
        dest.writeString(photo);
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public int getRank() {
        return rank;
    }

    public int getPoints() {
        return points;
    }

    public String getMovement() {
        return movement;
    }

    public String getPhoto() {
        return photo;
    }
}
