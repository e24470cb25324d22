/*
 * Mirrors the stored sound setting into the ads SDK: setAppMuted receives the inverse of
 * isSoundEnabled as read at the moment of the call.
 */
package org.garvivo.android.mochipanstamp;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Applies the app's settings to the ads SDK at start: ads stay muted while sound is off.
 */
public class AdInitializer {
    public static void initialize(Context context) {
        MobileAds.setAppMuted(!AppPreferences.getInstance().isSoundEnabled());
    }
}
