package androidx.core;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import gaj.calendar.R;
import gaj.calendar.activity.NewTaskActivity;
import gaj.calendar.utils.Utils;

import java.util.Calendar;

/** New-task form clicks: 0 back; 1 picks the date, then the time, and shows them. */
public final class NewTaskDateClickListener implements View.OnClickListener {
    public final NewTaskActivity a;
    public final int b;

    public NewTaskDateClickListener(NewTaskActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    /** Asks for a date, then a time, on the calendar, shows both in the label, then goes on. */
    public static void pick(Activity activity, Calendar calendar, TextView label, Runnable then) {
        new DatePickerDialog(activity, R.style.NumberPickerStyle, (view, year, month, day) -> {
            calendar.set(year, month, day);
            new TimePickerDialog(activity, (timeView, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                label.setText(DateFormat.format("dd MMM yyyy", calendar.getTime()) + " " + Utils.getTimeString(calendar.getTimeInMillis()));
                then.run();
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View view) {
        if (b == 0) {
            a.onBackPressed();
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(a.year, a.month, a.day, a.hour, a.minute, 0);
        pick(a, calendar, (TextView) a.binding.d, () -> {
            a.year = calendar.get(Calendar.YEAR);
            a.month = calendar.get(Calendar.MONTH);
            a.day = calendar.get(Calendar.DAY_OF_MONTH);
            a.hour = calendar.get(Calendar.HOUR_OF_DAY);
            a.minute = calendar.get(Calendar.MINUTE);
            a.startMillis = calendar.getTimeInMillis();
        });
    }
}
