/*
 * Lets the user choose a task's date and time through two chained dialogs, then copies the result
 * into NewTaskActivity's fields. The dialogs work on a throwaway Calendar, so the activity's
 * values change only when the time dialog is confirmed.
 */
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
    public final NewTaskActivity activity;
    public final int kind;

    public NewTaskDateClickListener(NewTaskActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Asks for a date, then a time, on the calendar, shows both in the label, then goes on. */
    public static void pick(Activity activity, Calendar calendar, TextView label, Runnable then) {
        // The time dialog opens only after a date is set, and the callback runs only after a time
        // is set. Cancelling either dialog leaves the label untouched and the callback unrun,
        // though a date already set stays in calendar.
        new DatePickerDialog(activity, R.style.NumberPickerStyle, (view, year, month, day) -> {
            // The month is zero-based both from the dialog and in Calendar, so it passes through
            // unchanged.
            calendar.set(year, month, day);
            // Passing false asks for the 12-hour clock face.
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
        if (kind == 0) {
            activity.onBackPressed();
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Seeds the dialogs with the activity's current values, with seconds set to 0.
        calendar.set(activity.year, activity.month, activity.day, activity.hour, activity.minute, 0);
        pick(activity, calendar, (TextView) activity.binding.tvDateTime, () -> {
            activity.year = calendar.get(Calendar.YEAR);
            activity.month = calendar.get(Calendar.MONTH);
            activity.day = calendar.get(Calendar.DAY_OF_MONTH);
            activity.hour = calendar.get(Calendar.HOUR_OF_DAY);
            activity.minute = calendar.get(Calendar.MINUTE);
            // startMillis is what NewTaskClickListener stores as the task's time.
            activity.startMillis = calendar.getTimeInMillis();
        });
    }
}
