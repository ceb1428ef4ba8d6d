/*
 * Redraws the calendar widget whenever a broadcast arrives, whatever the intent's action.
 */
package androidx.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import gaj.calendar.widget.CalendarWidgetProvider;

/** The widget's receiver of date changes (kind 2): redraws it for the new day. */
public final class DateChangedReceiver extends BroadcastReceiver {
    public final int kind;

    public DateChangedReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new CalendarWidgetProvider is made on each broadcast, so no provider state carries
        // over between calls.
        new CalendarWidgetProvider().refreshForToday(context, true);
    }
}
