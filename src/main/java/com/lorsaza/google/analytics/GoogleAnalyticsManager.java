/*
 * Sends screen-view and event hits to the analytics Tracker held by the application object. Every
 * public method gets the Tracker through getTracker, sets the screen name where one is needed,
 * then sends a hit built with the analytics HitBuilders. Nothing is cached here, so each call
 * reads the application's current Tracker.
 */
package com.lorsaza.google.analytics;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lorsaza.data.Constants;
import com.lorsaza.TennisApp;

public class GoogleAnalyticsManager {

    public static void trackScreen(String screenName, Activity activity) {
        Tracker t = getTracker(activity);
        t.setScreenName(screenName);
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * Maps a match filter constant to a fixed screen path, for example FILTER_LIVE gives
     * "matches/live". A value that matches no case leaves screenName null, and then no hit is
     * sent.
     */
    public static void trackScreen(int filter, Activity activity) {
        String screenName = null;
        switch (filter) {
            case Constants.FILTER_ALL:
                screenName = "matches/all";
                break;
            case Constants.FILTER_LIVE:
                screenName = "matches/live";
                break;
            case Constants.FILTER_ATP:
                screenName = "matches/atp";
                break;
            case Constants.FILTER_WTA:
                screenName = "matches/wta";
                break;
            case Constants.FILTER_CHALLENGER:
                screenName = "matches/challanger";
                break;
            case Constants.FILTER_ITF:
                screenName = "matches/itf";
                break;
            case Constants.FILTER_SINGLES:
                screenName = "matches/singles";
                break;
            case Constants.FILTER_DOUBLES:
                screenName = "matches/doubles";
                break;
            default:
                break;
        }
        if (screenName != null) {
            Tracker t = getTracker(activity);
            t.setScreenName(screenName);
            t.send(new HitBuilders.AppViewBuilder().build());
        }
    }

    /**
     * Sends one event hit with category, action, label and value all set from the arguments as
     * given.
     */
    public static void trackEventCategory(String category, String action, String label, long value, Activity activity) {
        Tracker t = getTracker(activity);
        t.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(value)
                .build());
    }

    /**
     * Requires the activity's Application to be a TennisApp, because the cast throws
     * ClassCastException otherwise. A null activity fails here before any hit is built.
     */
    private static Tracker getTracker(Activity activity) {
        return ((TennisApp) activity.getApplication()).getTracker();
    }

}
