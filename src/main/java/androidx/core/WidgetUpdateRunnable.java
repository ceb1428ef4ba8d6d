/*
 * Runs after a debounce delay. It clears the widget factory's static item cache, tells the
 * AppWidgetManager that each widget's grid data has changed, and then reruns the provider's
 * onUpdate for the same ids.
 */
package androidx.core;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import gaj.calendar.R;
import gaj.calendar.widget.CalendarWidgetProvider;

/** The widget's debounced update: drops the grid's items so they load again, then redraws each widget. */
public final class WidgetUpdateRunnable implements Runnable {
    public final CalendarWidgetProvider provider;
    public final int[] ids;
    public final Context context;
    public final AppWidgetManager manager;
    public final Intent intent;

    public WidgetUpdateRunnable(CalendarWidgetProvider provider, int[] ids, Context context, AppWidgetManager manager, Intent intent) {
        this.provider = provider;
        this.ids = ids;
        this.context = context;
        this.manager = manager;
        this.intent = intent;
    }

    @Override
    public void run() {
        // Clearing the shared cache first makes the factory reload when the grids ask again,
        // rather than reuse the old items.
        CalendarWidgetFactory.cachedItems = null;
        for (int id : ids) {
            manager.notifyAppWidgetViewDataChanged(id, R.id.gridView);
        }
        provider.onUpdate(context, manager, ids);
    }
}
