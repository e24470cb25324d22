/*
 * Keeps only the most recent launch time. Each init overwrites the stored value, so earlier
 * launches leave no record.
 */
package org.garvivo.android.mochipanstamp.util;

import android.content.Context;

import org.garvivo.android.mochipanstamp.AppPreferences;

/**
 * Records app launches in the settings store.
 */
public class AppTracker {
    private static final AppTracker instance = new AppTracker();

    protected AppTracker() {
    }

    public static synchronized AppTracker getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Wall-clock milliseconds since the epoch. A change to the device clock shifts the
        // recorded value.
        AppPreferences.getInstance().setLastLaunchTime(System.currentTimeMillis());
    }
}
