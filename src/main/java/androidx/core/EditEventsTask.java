/*
 * Final step after an event is saved: it schedules the event's alert, returns the event to the
 * caller as the event_details extra with RESULT_OK, and closes the screen.
 */
package androidx.core;

import android.app.Activity;
import android.content.Intent;

import gaj.calendar.model.Event;

/**
 * After an event form was saved (0 edited, 1 new): sets the alert's alarm and returns the event to the
 * caller (event_details).
 */
public final class EditEventsTask implements Action {
    public final BaseActivity activity;
    public final Event event;
    public final int kind;

    public EditEventsTask(BaseActivity activity, Event event, int kind) {
        this.activity = activity;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void perform() {
        EventReminderScheduler.scheduleEventAlert(activity, event);
        // setResult must come before finish so that the caller receives the event in its result.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("event_details", event));
        activity.finish();
    }
}
