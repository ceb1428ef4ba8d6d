package androidx.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import gaj.calendar.R;
import gaj.calendar.activity.EditTasksActivity;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;
import java.util.Calendar;

/**
 * Task editor clicks: 0 back; 1 picks the date and time; 2 saves the task's name, time and pin and
 * returns it; 3 pins or unpins it; 4 clears the date label.
 */
public final class EditTaskClickListener implements View.OnClickListener {
    public final EditTasksActivity a;
    public final int b;

    public EditTaskClickListener(EditTasksActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void onClick(View view) {
        switch (b) {
            case 0:
                a.onBackPressed();
                break;
            case 1: {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(a.timeMillis);
                NewTaskDateClickListener.pick(a, calendar, (TextView) a.binding.d, () -> {
                    a.year = calendar.get(Calendar.YEAR);
                    a.month = calendar.get(Calendar.MONTH);
                    a.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                    a.hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                    a.minute = calendar.get(Calendar.MINUTE);
                    a.timeMillis = calendar.getTimeInMillis();
                });
                break;
            }
            case 2: {
                EditText nameView = (EditText) a.binding.b;
                String name = nameView.getText().toString().trim();
                if (name.isEmpty()) {
                    nameView.setError(a.getString(R.string.please_enter_task_name));
                    return;
                }
                String date = LocalDate.of(a.year, a.month + 1, a.dayOfMonth).toString();
                Event task = new Event(name, date, a.timeMillis, a.timeMillis, 11, a.pinned, a.event.getComplete(), a.timeMillis, a.timeMillis);
                task.setEventId(a.event.getEventId());
                if (Utils.addUpdateDeleteEvent(a, task, 2)) {
                    EventReminderScheduler.scheduleTaskAlert(a, task);
                    a.setResult(Activity.RESULT_OK, new Intent().putExtra("event_details", task));
                    a.finish();
                }
                break;
            }
            case 3:
                a.pinned = !a.pinned;
                NewTaskClickListener.showPin(a, (ImageView) a.binding.i, a.pinned);
                break;
            default:
                ((TextView) a.binding.d).setText("");
        }
    }
}
