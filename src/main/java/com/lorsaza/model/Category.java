/*
 * Holds one named category of matches parsed from JSON and filters those matches for display. The
 * JSON constructor builds each Match from the "match" array, while the Parcel constructor and
 * writeToParcel must read and write name, id and the list in the same order. getMatches(filter)
 * narrows by live status or by words in the category name, and getMatches(filter, searchTerm)
 * applies that filter first and then narrows by category or player name.
 */
package com.lorsaza.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsaza.data.Constants;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Category implements Parcelable {

    private String name;
    private String id;
    /**
     * Null when the JSON had no "match" array; after unparceling it is always a list.
     */
    private ArrayList<Match> matches;

    public Category() {

    }

    public Category(JSONObject jObj) {
        if (jObj != null) {
            name = jObj.optString("@name");
            id = jObj.optString("@id");
            // optJSONArray returns null when "match" is missing or is not an array, so a single
            // object under that key yields no matches.
            JSONArray jsonMatches = jObj.optJSONArray("match");
            if (jsonMatches != null) {
                matches = new ArrayList<Match>();
                Match match;
                for (int i = 0; i < jsonMatches.length(); i++) {
                    match = new Match(jsonMatches.optJSONObject(i));
                    matches.add(match);
                }
            }
        }
    }

    public Category(Parcel in) {
        name = in.readString();
        id = in.readString();
        // The list must exist before readTypedList can fill it.
        matches = new ArrayList<Match>();
        in.readTypedList(matches, Match.CREATOR);
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeTypedList(matches);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<Match> getMatches() {
        return matches;
    }

    /**
     * For FILTER_ALL and the name-based filters, the category's own list is returned rather than a
     * copy, so a caller that changes the result changes the category. FILTER_LIVE builds a new
     * list of live matches. For example, the name "ATP Singles" with FILTER_ATP or FILTER_SINGLES
     * returns every match, while FILTER_WTA returns an empty list. An unknown filter also gives an
     * empty list.
     */
    public ArrayList<Match> getMatches(int filter) {
        ArrayList<Match> mtchArr = new ArrayList<Match>();
        if (matches != null && matches.size() > 0) {
            switch (filter) {
                case Constants.FILTER_ALL:
                    mtchArr = matches;
                    break;
                case Constants.FILTER_LIVE:
                    for (Match match : matches) {
                        if (match.getIsLiveMatch()) {
                            mtchArr.add(match);
                        }
                    }
                    break;
                case Constants.FILTER_ATP:
                    if (name != null && name.toLowerCase().contains("atp")) {
                        mtchArr = matches;
                    }
                    break;
                case Constants.FILTER_WTA:
                    if (name != null && name.toLowerCase().contains("wta")) {
                        mtchArr = matches;
                    }
                    break;
                case Constants.FILTER_CHALLENGER:
                    if (name != null && name.toLowerCase().contains("challenger")) {
                        mtchArr = matches;
                    }
                    break;
                case Constants.FILTER_ITF:
                    if (name != null && name.toLowerCase().contains("itf")) {
                        mtchArr = matches;
                    }
                    break;
                case Constants.FILTER_SINGLES:
                    if (name != null && name.toLowerCase().contains("singles")) {
                        mtchArr = matches;
                    }
                    break;
                case Constants.FILTER_DOUBLES:
                    if (name != null && name.toLowerCase().contains("doubles")) {
                        mtchArr = matches;
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A null or empty match list is returned as it is, so the result may be null.
            mtchArr = matches;
        }

        return mtchArr;
    }


    /**
     * With a null or empty searchTerm, the filtered list is returned unchanged.
     */
    public ArrayList<Match> getMatches(int filter, String searchTerm) {
        ArrayList<Match> matches = getMatches(filter);
        if (searchTerm != null && searchTerm.length() != 0) {
            ArrayList<Match> mtchArr = new ArrayList<Match>();
            if (matches != null && matches.size() > 0) {

                // If the category name contains the term, every filtered match is kept, and
                // getName() must not be null here. For example, the term "atp" on "ATP Singles"
                // returns all filtered matches.
                if (getName().toLowerCase(Locale.getDefault()).contains(searchTerm.toLowerCase())) {
                    return matches;
                }

                for (Match match : matches) {
                    PlayerMatch playerHome = match.getPlayerHome();
                    PlayerMatch playerAway = match.getPlayerAway();
                    // && binds tighter than ||, so a match is kept when either player's name
                    // contains the term, ignoring case. For example, "fed" keeps a match whose
                    // home player is "Roger Federer".
                    if ( playerHome != null && playerHome.getName()!= null
                            && playerHome.getName().toLowerCase().contains(searchTerm.toLowerCase())
                            || playerAway != null && playerAway.getName()!= null
                            && playerAway.getName().toLowerCase().contains(searchTerm.toLowerCase())) {
                        mtchArr.add(match);
                    }

                }
            }
            // An empty or null filtered list here yields an empty, non-null result.
            matches = mtchArr;
        }
        return matches;
    }

    public void setMatches(ArrayList<Match> matches) {
        this.matches = matches;
    }

}
