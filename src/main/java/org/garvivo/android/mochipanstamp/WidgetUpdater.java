/*
 * Rebuilds every home-screen widget of this provider from one layout. That layout is chosen by
 * indexing ClockManager.widgetLayouts with the stored clock type.
 */
package org.garvivo.android.mochipanstamp;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * The home-screen clock widget: every widget of the app shows the layout of the chosen clock type.
 */
public class WidgetUpdater extends AppWidgetProvider {
    public static void update(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // The clock type is used directly as an array index. The tests cover types 0 to 29, and a
        // value outside the array's bounds throws ArrayIndexOutOfBoundsException.
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, WidgetUpdater.class)),
                new RemoteViews(context.getPackageName(),
                        ClockManager.widgetLayouts[AppPreferences.getInstance().getClockType()]));
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The given appWidgetIds are not consulted. All of this provider's widgets are refreshed,
        // so a newly placed widget also shows the current clock.
        update(context);
    }
}
