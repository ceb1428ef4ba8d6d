package androidx.core;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import gaj.calendar.R;
import gaj.calendar.widget.CalendarWidgetProvider;

/** The widget's debounced update: drops the grid's items so they load again, then redraws each widget. */
public final class WidgetUpdateRunnable implements Runnable {
    public final CalendarWidgetProvider a;
    public final int[] b;
    public final Context c;
    public final AppWidgetManager d;
    public final Intent e;

    public WidgetUpdateRunnable(CalendarWidgetProvider provider, int[] ids, Context context, AppWidgetManager manager, Intent intent) {
        this.a = provider;
        this.b = ids;
        this.c = context;
        this.d = manager;
        this.e = intent;
    }

    @Override
    public void run() {
        CalendarWidgetFactory.f = null;
        for (int id : b) {
            d.notifyAppWidgetViewDataChanged(id, R.id.gridView);
        }
        a.onUpdate(c, d, b);
    }
}
