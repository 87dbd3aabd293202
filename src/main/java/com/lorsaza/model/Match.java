/*
 * Represents one match parsed from a JSON object whose attributes use "@"-prefixed keys, with up
 * to two PlayerMatch entries. It can be passed through a Parcel. It also derives display values: a
 * reformatted time and date through DateUtils, and a live flag from the status text. Category uses
 * getIsLiveMatch and the two players for its filters and searches.
 */
package com.lorsaza.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsaza.utils.DateUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class Match implements Parcelable {

    private String date;
    private String time;
    private String status;
    private String tb;
    private String id;
    private PlayerMatch playerHome;
    private PlayerMatch playerAway;

    public Match(JSONObject jObj) {
        if (jObj != null) {
            date = jObj.optString("@date");
            time = jObj.optString("@time");
            status = jObj.optString("@status");
            tb = jObj.optString("@tb");
            id = jObj.optString("@id");
            // The first array entry becomes the home player and the second the away player.
            // Further entries are ignored, and a missing array leaves both players null.
            JSONArray jsonPlayers = jObj.optJSONArray("player");
            if (jsonPlayers != null) {
                for (int i = 0; i < jsonPlayers.length(); i++) {
                    switch (i) {
                        case 0:
                            playerHome = new PlayerMatch(jsonPlayers.optJSONObject(i));
                            break;
                        case 1:
                            playerAway = new PlayerMatch(jsonPlayers.optJSONObject(i));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    public Match(Parcel in) {
        date = in.readString();
        time = in.readString();
        status = in.readString();
        tb = in.readString();
        id = in.readString();
        // Players are read in the same order writeToParcel writes them, home before away, and this
        // class's loader is used to find PlayerMatch.
        playerHome = in.readParcelable(getClass().getClassLoader());
        playerAway = in.readParcelable(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<Match> CREATOR = new Parcelable.Creator<Match>() {
        public Match createFromParcel(Parcel in) {
            return new Match(in);
        }

        public Match[] newArray(int size) {
            return new Match[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(status);
        dest.writeString(tb);
        dest.writeString(id);
        dest.writeParcelable(playerHome, flags);
        dest.writeParcelable(playerAway, flags);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the stored time passed through DateUtils with "HH:mm" as both the input and output
     * pattern. If that throws, the stack trace is printed and null is returned, so callers must
     * handle null.
     */
    public String getTime() {
        String d = null;
        try {
            d = DateUtils.getDate(time, "HH:mm", "HH:mm");// time from WS in format 00:00 (HH:mm)
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTb() {
        return tb;
    }

    public void setTb(String tb) {
        this.tb = tb;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PlayerMatch getPlayerHome() {
        return playerHome;
    }

    public void setPlayerHome(PlayerMatch playerHome) {
        this.playerHome = playerHome;
    }

    public PlayerMatch getPlayerAway() {
        return playerAway;
    }

    public void setPlayerAway(PlayerMatch playerAway) {
        this.playerAway = playerAway;
    }

    /**
     * True only for the statuses "Set 1" to "Set 5", ignoring case. For example, "set 2" is live
     * and "Finished" is not. status must be non-null here; the JSON constructor sets it through
     * optString, which gives an empty string when the key is missing.
     */
    public boolean getIsLiveMatch() {
        return getStatus().equalsIgnoreCase("Set 1") || getStatus().equalsIgnoreCase("Set 2") || getStatus().equalsIgnoreCase("Set 3")
                || getStatus().equalsIgnoreCase("Set 4") || getStatus().equalsIgnoreCase("Set 5");
    }

    /**
     * Reads the stored date with the pattern "dd.MM.yyyy" and rewrites it in the given format. On
     * any exception it prints the trace and returns null.
     */
    public String getDate(String format) {
        String d = null;
        try {
            d = DateUtils.getDate(date, "dd.MM.yyyy", format); // date from WS in format 00.00.0000 (dd.MM.yyyy)
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }
}
