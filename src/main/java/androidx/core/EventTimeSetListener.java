/*
 * Writes a picked hour and minute into one row's calendar, then follows the same storing path as a
 * picked date through EventDateSetListener.store.
 */
package androidx.core;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

/** The time picked for one row of the event form (0 the edit form, 1 the new one). */
public final class EventTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final BaseActivity activity;
    public final Calendar calendar;
    public final boolean first;
    public final int kind;

    public EventTimeSetListener(BaseActivity activity, Calendar calendar, boolean first, int kind) {
        this.activity = activity;
        this.calendar = calendar;
        this.first = first;
        this.kind = kind;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Seconds and milliseconds stay as they were; for example, picking 9:05 on a calendar at
        // 14:30:40 gives 9:05:40.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // Going through store updates the form's field, labels and cross-row check exactly as a
        // date pick does.
        EventDateSetListener.store(activity, calendar, first);
    }
}
