package androidx.core;

import android.content.Context;

import gaj.calendar.widget.CalendarWidgetProvider;

/** The widget's delayed refresh (kind 2): moves it to today when the date changed meanwhile. */
public final class WidgetRefreshRunnable implements Runnable {
    public final CalendarWidgetProvider a;
    public final Context b;
    public final boolean c;
    public final int d;

    public WidgetRefreshRunnable(CalendarWidgetProvider provider, Context context, boolean currentDateChanged, int kind) {
        this.a = provider;
        this.b = context;
        this.c = currentDateChanged;
        this.d = kind;
    }

    @Override
    public void run() {
        a.refreshForToday(b, c);
    }
}
