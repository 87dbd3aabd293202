package com.lorsaza.google.analytics;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lorsaza.TennisApp;

/**
 * Sends screen views and events through the tracker held by the application object.
 */
public class GoogleAnalyticsManager {

    public static void trackScreen(String screenName, Activity activity) {
        Tracker t = getTracker(activity);
        t.setScreenName(screenName);
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * Filter codes 2001 to 2008 match those in Category.getMatches; any other code sends nothing.
     */
    public static void trackScreen(int filter, Activity activity) {
        String screenName = null;
        switch (filter) {
            case 2001:
                screenName = "matches/all";
                break;
            case 2002:
                screenName = "matches/live";
                break;
            case 2003:
                screenName = "matches/atp";
                break;
            case 2004:
                screenName = "matches/wta";
                break;
            case 2005:
                screenName = "matches/challanger";
                break;
            case 2006:
                screenName = "matches/itf";
                break;
            case 2007:
                screenName = "matches/singles";
                break;
            case 2008:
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
     * The activity's application must be a TennisApp, or the cast throws ClassCastException.
     */
    private static Tracker getTracker(Activity activity) {
        return ((TennisApp) activity.getApplication()).getTracker();
    }

}
