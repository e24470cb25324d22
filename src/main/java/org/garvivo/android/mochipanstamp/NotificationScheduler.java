/*
 * Registers one notification channel under CHANNEL_ID, named after the app. init must run before
 * anything posts to CHANNEL_ID. The single instance comes from getInstance and holds no state.
 */
package org.garvivo.android.mochipanstamp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Owns the app's notification channel, which Android 8 (API 26) and later need before any
 * notification is posted.
 */
public class NotificationScheduler {
    public static final String CHANNEL_ID = "garvivo_channel";

    private static final NotificationScheduler instance = new NotificationScheduler();

    protected NotificationScheduler() {
    }

    public static synchronized NotificationScheduler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The NotificationChannel class exists only from API 26, so on older releases init does
        // nothing and notifications need no channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            // The channel is keyed by CHANNEL_ID, so running init again on a later start does not
            // add a second channel.
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
