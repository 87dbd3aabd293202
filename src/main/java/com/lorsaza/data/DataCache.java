/*
 * Saves and reads one timestamp in the app's private shared preferences file, which is named after
 * the package, under a single key. A value that was never saved reads back as 0.
 */
package com.lorsaza.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorsaza.logger.Logger;

public class DataCache {
    private static final String AD_TIME = "ad_time";
    /**
     * 28800000 equals eight hours in milliseconds, that is 8 × 3600000.
     */
    public static final long DELAY_BEFORE_AD = 28800000L;

    public static long getAdTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        long time = sharedPreferences.getLong(AD_TIME, 0);
        Logger.info("DataCache#getAdTime", Long.toString(time));
        return time;
    }

    public static void setAdTime(Context context, long time) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(AD_TIME, time);
        // commit() writes synchronously and blocks the caller until the value is stored.
        editor.commit();
    }
}
