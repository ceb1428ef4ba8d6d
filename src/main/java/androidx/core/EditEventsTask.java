package androidx.core;

import android.app.Activity;
import android.content.Intent;

import gaj.calendar.model.Event;

/**
 * After an event form was saved (0 edited, 1 new): sets the alert's alarm and returns the event to the
 * caller (event_details).
 */
public final class EditEventsTask implements Action {
    public final BaseActivity a;
    public final Event b;
    public final int c;

    public EditEventsTask(BaseActivity activity, Event event, int kind) {
        this.a = activity;
        this.b = event;
        this.c = kind;
    }

    @Override
    public void b() {
        EventReminderScheduler.scheduleEventAlert(a, b);
        a.setResult(Activity.RESULT_OK, new Intent().putExtra("event_details", b));
        a.finish();
    }
}
