/*
 * Handles the new-task form's save, pin and clear taps. The selected state of ivPin doubles as the
 * task's pinned flag, which save reads back. The date comes from the year, month, day and
 * startMillis fields that NewTaskDateClickListener writes.
 */
package androidx.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import gaj.calendar.R;
import gaj.calendar.activity.NewTaskActivity;
import gaj.calendar.calendarview.CalendarAppUtils;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;

/**
 * New-task form clicks: 0 saves the task (type 11, a name is required), sets its reminder and
 * returns it; 1 pins or unpins it; 2 clears the date label.
 */
public final class NewTaskClickListener implements View.OnClickListener {
    public final NewTaskActivity activity;
    public final int kind;

    public NewTaskClickListener(NewTaskActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Shows the pin icon in the accent colour while the task is pinned. */
    public static void showPin(Activity activity, ImageView pin, boolean pinned) {
        // The selected flag is the stored pinned state; the colour filter only shows it.
        pin.setSelected(pinned);
        if (pinned) {
            pin.setColorFilter(CalendarAppUtils.handleCalendarColor(activity, false), PorterDuff.Mode.SRC_IN);
        } else {
            pin.clearColorFilter();
        }
    }

    @Override
    public void onClick(View view) {
        ImageView pin = (ImageView) activity.binding.ivPin;
        if (kind == 1) {
            // Toggles from the icon's current state, so no separate pinned field is needed.
            showPin(activity, pin, !pin.isSelected());
            return;
        }
        if (kind == 2) {
            ((TextView) activity.binding.tvDateTime).setText("");
            return;
        }
        EditText nameView = (EditText) activity.binding.etTaskName;
        String name = nameView.getText().toString().trim();
        if (name.isEmpty()) {
            nameView.setError(activity.getString(R.string.please_enter_task_name));
            return;
        }
        // activity.month holds the zero-based Calendar month, hence the +1 for LocalDate.
        String date = LocalDate.of(activity.year, activity.month + 1, activity.day).toString();
        Event task = new Event(name, date, activity.startMillis, activity.startMillis, 11, pin.isSelected(), false, activity.startMillis, activity.startMillis);
        // The reminder is scheduled and the task returned under "event_details" only after a
        // successful save. On failure the activity is not finished.
        if (Utils.addUpdateDeleteEvent(activity, task, 1)) {
            EventReminderScheduler.scheduleTaskAlert(activity, task);
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("event_details", task));
            activity.finish();
        }
    }
}
