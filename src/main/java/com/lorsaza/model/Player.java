package com.lorsaza.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The fields a player has in every feed. Subclasses parcel these first, then their own.
 */
public class Player {

    private String name;

    /**
     * A null object leaves the name null.
     */
    public Player(JSONObject jObj) {
        if (jObj != null) {
            name = jObj.optString("@name");
        }
    }

    public Player(Parcel in) {
        name = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public String getName() {
        return name;
    }
}
