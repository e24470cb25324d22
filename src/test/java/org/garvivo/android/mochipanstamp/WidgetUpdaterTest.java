/*
 * Uses Robolectric's widget shadow to check that WidgetUpdater puts the chosen clock layout on
 * every widget. Each layout is identified by the background colour of its root TextClock.
 */
package org.garvivo.android.mochipanstamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WidgetUpdaterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each clock layout's root must be a TextClock with a solid colour background. That colour
     * serves as the layout's fingerprint.
     */
    private static int colorOf(View view) {
        assertTrue(view instanceof TextClock);
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private int colorOfClock(int type) {
        // Inflating the layout directly gives the expected colour for a type, to compare with what
        // a widget actually shows.
        return colorOf(LayoutInflater.from(app).inflate(ClockManager.widgetLayouts[type], null));
    }

    @Test
    public void everyWidgetShowsTheChosenClock() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Both widgets start on widget001, so they match type 4 only after update replaces their
        // layout.
        int[] ids = widgets.createWidgets(WidgetUpdater.class, R.layout.widget001, 2);
        AppPreferences.getInstance().setClockType(4);
        WidgetUpdater.update(app);
        for (int id : ids) {
            assertEquals(colorOfClock(4), colorOf(widgets.getViewFor(id)));
        }

        AppPreferences.getInstance().setClockType(29);
        // Creating a widget runs onUpdate, which applies the current type 29 instead of the
        // widget001 layout it was created with.
        int added = widgets.createWidget(WidgetUpdater.class, R.layout.widget001);
        assertEquals(colorOfClock(29), colorOf(widgets.getViewFor(added)));
    }

    @Test
    public void thirtyClocksHaveThirtyColours() {
        Set<Integer> colors = new HashSet<>();
        for (int type = 0; type < 30; type++) {
            colors.add(colorOfClock(type));
        }
        assertEquals(30, colors.size());
    }
}
