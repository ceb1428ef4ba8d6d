/*
 * Click handling for the task editor screen, switching on kind. The date and time pick writes its
 * choice into the activity's year, month, dayOfMonth, hourOfDay, minute and timeMillis. Saving
 * builds a new Event from those fields plus the name and pin. It keeps the original event's id and
 * completion flag.
 */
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
    public final EditTasksActivity activity;
    public final int kind;

    public EditTaskClickListener(EditTasksActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1: {
                // The picker starts from the task's current time, held in timeMillis.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(activity.timeMillis);
                // The callback reads back the same calendar instance passed to pick, so it sees
                // whatever pick wrote into it.
                NewTaskDateClickListener.pick(activity, calendar, (TextView) activity.binding.tvDateTime, () -> {
                    activity.year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH is zero-based and is stored that way; the save branch adds 1.
                    activity.month = calendar.get(Calendar.MONTH);
                    activity.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                    activity.hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                    activity.minute = calendar.get(Calendar.MINUTE);
                    activity.timeMillis = calendar.getTimeInMillis();
                });
                break;
            }
            case 2: {
                EditText nameView = (EditText) activity.binding.etTaskName;
                String name = nameView.getText().toString().trim();
                // A blank or all-space name puts an error on the field and leaves the screen open
                // without saving.
                if (name.isEmpty()) {
                    nameView.setError(activity.getString(R.string.please_enter_task_name));
                    return;
                }
                // LocalDate months run 1 to 12 against Calendar's 0 to 11, hence month + 1, so
                // month 0 becomes January. A day that does not exist in that month makes
                // LocalDate.of throw DateTimeException.
                String date = LocalDate.of(activity.year, activity.month + 1, activity.dayOfMonth).toString();
                // The one picked time fills all four time slots of the new Event.
                Event task = new Event(name, date, activity.timeMillis, activity.timeMillis, 11, activity.pinned, activity.event.getComplete(), activity.timeMillis, activity.timeMillis);
                // Reusing the original id ties the saved task to the one being edited.
                task.setEventId(activity.event.getEventId());
                // The alert is scheduled and the screen closed only when the save call returns
                // true; otherwise the editor stays open.
                if (Utils.addUpdateDeleteEvent(activity, task, 2)) {
                    EventReminderScheduler.scheduleTaskAlert(activity, task);
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("event_details", task));
                    activity.finish();
                }
                break;
            }
            case 3:
                // The toggle only changes the form state; the pin is stored with the task on the
                // save click.
                activity.pinned = !activity.pinned;
                NewTaskClickListener.showPin(activity, (ImageView) activity.binding.ivPin, activity.pinned);
                break;
            // Any kind outside 0 to 3 clears the date label.
            default:
                ((TextView) activity.binding.tvDateTime).setText("");
        }
    }
}
