/*
 * Checks what the application's start sequence leaves behind: a push start time, a launch time,
 * the first clock unlocked, the notification channel, and the ads mute state. A second start must
 * keep the push start time but apply a changed sound setting.
 */
package org.garvivo.android.mochipanstamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LineStampApplicationTest {
    @Test
    public void startPreparesEveryPartAndKeepsThePushStartTime() {
        Application app = RuntimeEnvironment.getApplication();
        // The value is read straight from the PREF_GARVIVO SharedPreferences file. This proves the
        // start time was persisted, not just held in memory.
        long pushStart = app.getSharedPreferences("PREF_GARVIVO", Context.MODE_PRIVATE)
                .getLong("pref_key_local_push_start_time", 0L);
        assertNotEquals(0L, pushStart);
        assertNotEquals(0L, AppPreferences.getInstance().getLastLaunchTime());
        assertTrue(ClockManager.getInstance().isStampEnabled(0));
        assertNotNull(app.getSystemService(NotificationManager.class)
                .getNotificationChannel(NotificationScheduler.CHANNEL_ID));
        // Sound is on by default, so the first start leaves ads unmuted.
        assertFalse(MobileAds.isAppMuted());

        AppPreferences.getInstance().setSoundEnabled(false);
        // The second start must not overwrite the original push start time. It must, however,
        // re-read the sound setting and mute ads.
        app.onCreate();
        assertEquals(pushStart, AppPreferences.getInstance().getLocalPushStartTime());
        assertTrue(MobileAds.isAppMuted());
    }
}
