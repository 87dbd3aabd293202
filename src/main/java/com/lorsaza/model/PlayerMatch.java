/*
 * Extends Player with one player's per-match values, all kept as strings: serve, game score, the
 * fields s1 through s5, total score and winner. The JSON constructor lets Player read its part
 * first and then reads the "@"-prefixed keys here. The Parcel constructor and writeToParcel also
 * handle Player's part before these fields. Match creates two of these, one home and one away.
 */
package com.lorsaza.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class PlayerMatch extends Player implements Parcelable {

    private String serve;
    private String game_score;
    private String s1;
    private String s2;
    private String s3;
    private String s4;
    private String s5;
    private String totalscore;
    private String winner;


    public PlayerMatch(JSONObject jObj) {
        super(jObj);
        // With a null object every field here stays null. With a missing key, optString stores an
        // empty string instead.
        if (jObj != null) {
            serve = jObj.optString("@serve");
            game_score = jObj.optString("@game_score");
            s1 = jObj.optString("@s1");
            s2 = jObj.optString("@s2");
            s3 = jObj.optString("@s3");
            s4 = jObj.optString("@s4");
            s5 = jObj.optString("@s5");
            totalscore = jObj.optString("@totalscore");
            winner = jObj.optString("@winner");
        }
    }

    public PlayerMatch(Parcel in) {
        // Player's fields come first in the parcel, matching super.writeToParcel being called
        // first when writing. The fields below are then read in the order they are written.
        super(in);
        serve = in.readString();
        game_score = in.readString();
        s1 = in.readString();
        s2 = in.readString();
        s3 = in.readString();
        s4 = in.readString();
        s5 = in.readString();
        totalscore = in.readString();
        winner = in.readString();
    }

    public static final Parcelable.Creator<PlayerMatch> CREATOR = new Parcelable.Creator<PlayerMatch>() {
        public PlayerMatch createFromParcel(Parcel in) {
            return new PlayerMatch(in);
        }

        public PlayerMatch[] newArray(int size) {
            return new PlayerMatch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing the order of any write here needs the same change in the Parcel constructor, or
        // every later field is read into the wrong member.
        super.writeToParcel(dest, flags);
        dest.writeString(serve);
        dest.writeString(game_score);
        dest.writeString(s1);
        dest.writeString(s2);
        dest.writeString(s3);
        dest.writeString(s4);
        dest.writeString(s5);
        dest.writeString(totalscore);
        dest.writeString(winner);
    }

    public String getServe() {
        return serve;
    }

    public void setServe(String serve) {
        this.serve = serve;
    }

    public String getGame_score() {
        return game_score;
    }

    public void setGame_score(String game_score) {
        this.game_score = game_score;
    }

    public String getS1() {
        return s1;
    }

    public void setS1(String s1) {
        this.s1 = s1;
    }

    public String getS2() {
        return s2;
    }

    public void setS2(String s2) {
        this.s2 = s2;
    }

    public String getS3() {
        return s3;
    }

    public void setS3(String s3) {
        this.s3 = s3;
    }

    public String getS4() {
        return s4;
    }

    public void setS4(String s4) {
        this.s4 = s4;
    }

    public String getS5() {
        return s5;
    }

    public void setS5(String s5) {
        this.s5 = s5;
    }

    public String getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(String totalscore) {
        this.totalscore = totalscore;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }
}
