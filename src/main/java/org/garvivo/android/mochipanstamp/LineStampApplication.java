/*
 * Sets up the process once at start: it records itself in a static field, starts the ads SDK,
 * loads preferences, and then starts the other services in order. It also records the first local
 * push start time and refreshes the widgets.
 */
package org.garvivo.android.mochipanstamp;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.garvivo.android.mochipanstamp.util.AppTracker;

public class LineStampApplication extends Application {
    private static LineStampApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        AppPreferences appPreferences = AppPreferences.getInstance();
        // This must run before the getLocalPushStartTime read below, which would otherwise fail on
        // the null preferences field.
        appPreferences.init(getApplicationContext());
        AdInitializer.initialize(getApplicationContext());
        SyncManager.getInstance().start();
        NotificationScheduler.getInstance().init(getApplicationContext());
        AppTracker.getInstance().init(getApplicationContext());

        //ローカルプッシュ
        if (appPreferences.getLocalPushStartTime() == 0) {
            appPreferences.setLocalPushStartTime(System.currentTimeMillis());
        }

        WidgetUpdater.update(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
