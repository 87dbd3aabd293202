/*
 * Application subclass whose getTracker builds a new Google Analytics Tracker from the app_tracker
 * XML configuration on each call, with advertising ID collection enabled. Calls are serialized on
 * the application instance.
 */
package com.lorsaza;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.calronex.android.livetennis.R;

public class TennisApp extends Application {

    public TennisApp() {
        super();
    }

    public synchronized Tracker getTracker() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        Tracker t = analytics.newTracker(R.xml.app_tracker);
        t.enableAdvertisingIdCollection(true);
        return t;
    }

}
