/*
 * Writes a picked date into one row of an event form and refreshes that row's labels. The static
 * store is shared with EventTimeSetListener, so both pickers follow the same path. That path saves
 * the calendar's millis into the form's field, shows the date and time on the row, and lets the
 * screen's applyPickedTime check the row against the other one. The screen type is chosen by
 * instanceof, not by kind.
 */
package androidx.core;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import gaj.calendar.activity.EditEventsActivity;
import gaj.calendar.activity.NewEventActivity;
import gaj.calendar.utils.Utils;

import java.util.Calendar;

/**
 * The date picked for one row of the event form (11 the edit form, 12 the new one): first is the
 * top row (tvStartDate, tvStartTime), otherwise the bottom one (tvEndDate, tvEndTime).
 */
public final class EventDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BaseActivity activity;
    /**
     * Mutated in place, so the picked date keeps the hour and minute already held here.
     */
    public final Calendar calendar;
    public final boolean first;
    public final int kind;

    public EventDateSetListener(BaseActivity activity, Calendar calendar, boolean first, int kind) {
        this.activity = activity;
        this.calendar = calendar;
        this.first = first;
        this.kind = kind;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only year, month and day change; for example, a calendar at 14:30 stays at 14:30 on the
        // new day.
        calendar.set(year, month, dayOfMonth);
        store(activity, calendar, first);
    }

    /** Keeps the row's new time in the form and shows it, then checks it against the other row. */
    public static void store(BaseActivity activity, Calendar calendar, boolean first) {
        ActivityNewEventBinding binding;
        // Any BaseActivity that is not an EditEventsActivity is cast to NewEventActivity, and the
        // cast fails if it is neither.
        if (activity instanceof EditEventsActivity) {
            EditEventsActivity edit = (EditEventsActivity) activity;
            binding = edit.binding;
            if (first) {
                edit.startTimeMillis = calendar.getTimeInMillis();
            } else {
                edit.endTimeMillis = calendar.getTimeInMillis();
            }
        } else {
            NewEventActivity add = (NewEventActivity) activity;
            binding = add.binding;
            if (first) {
                add.endMillis = calendar.getTimeInMillis();
            } else {
                add.startMillis = calendar.getTimeInMillis();
            }
        }
        (first ? binding.tvStartDate : binding.tvEndDate).setText(DateFormat.format("dd MMM yyyy", calendar.getTime()).toString());
        (first ? binding.tvStartTime : binding.tvEndTime).setText(Utils.getTimeString(calendar.getTimeInMillis()));
        // The cross-row check runs last, after the new time has been stored and shown.
        if (activity instanceof EditEventsActivity) {
            EditEventsActivity.applyPickedTime((EditEventsActivity) activity, first, calendar);
        } else {
            NewEventActivity.applyPickedTime((NewEventActivity) activity, first, calendar);
        }
    }
}
