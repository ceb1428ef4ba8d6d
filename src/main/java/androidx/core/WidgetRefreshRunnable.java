/*
 * A delayed call back into CalendarWidgetProvider.refreshForToday. It carries the context and the
 * currentDateChanged flag captured when it was posted, and the provider decides what moving the
 * widget to today involves.
 */
package androidx.core;

import android.content.Context;

import gaj.calendar.widget.CalendarWidgetProvider;

/** The widget's delayed refresh (kind 2): moves it to today when the date changed meanwhile. */
public final class WidgetRefreshRunnable implements Runnable {
    public final CalendarWidgetProvider provider;
    public final Context context;
    public final boolean currentDateChanged;
    public final int kind;

    public WidgetRefreshRunnable(CalendarWidgetProvider provider, Context context, boolean currentDateChanged, int kind) {
        this.provider = provider;
        this.context = context;
        this.currentDateChanged = currentDateChanged;
        this.kind = kind;
    }

    @Override
    public void run() {
        provider.refreshForToday(context, currentDateChanged);
    }
}
