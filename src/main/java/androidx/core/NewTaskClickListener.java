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
    public final NewTaskActivity a;
    public final int b;

    public NewTaskClickListener(NewTaskActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    /** Shows the pin icon in the accent colour while the task is pinned. */
    public static void showPin(Activity activity, ImageView pin, boolean pinned) {
        pin.setSelected(pinned);
        if (pinned) {
            pin.setColorFilter(CalendarAppUtils.handleCalendarColor(activity, false), PorterDuff.Mode.SRC_IN);
        } else {
            pin.clearColorFilter();
        }
    }

    @Override
    public void onClick(View view) {
        ImageView pin = (ImageView) a.binding.i;
        if (b == 1) {
            showPin(a, pin, !pin.isSelected());
            return;
        }
        if (b == 2) {
            ((TextView) a.binding.d).setText("");
            return;
        }
        EditText nameView = (EditText) a.binding.b;
        String name = nameView.getText().toString().trim();
        if (name.isEmpty()) {
            nameView.setError(a.getString(R.string.please_enter_task_name));
            return;
        }
        String date = LocalDate.of(a.year, a.month + 1, a.day).toString();
        Event task = new Event(name, date, a.startMillis, a.startMillis, 11, pin.isSelected(), false, a.startMillis, a.startMillis);
        if (Utils.addUpdateDeleteEvent(a, task, 1)) {
            EventReminderScheduler.scheduleTaskAlert(a, task);
            a.setResult(Activity.RESULT_OK, new Intent().putExtra("event_details", task));
            a.finish();
        }
    }
}
