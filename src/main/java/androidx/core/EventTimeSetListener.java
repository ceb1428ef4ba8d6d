package androidx.core;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

/** The time picked for one row of the event form (0 the edit form, 1 the new one). */
public final class EventTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final BaseActivity a;
    public final Calendar b;
    public final boolean c;
    public final int d;

    public EventTimeSetListener(BaseActivity activity, Calendar calendar, boolean first, int kind) {
        this.a = activity;
        this.b = calendar;
        this.c = first;
        this.d = kind;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        b.set(Calendar.HOUR_OF_DAY, hourOfDay);
        b.set(Calendar.MINUTE, minute);
        EventDateSetListener.store(a, b, c);
    }
}
