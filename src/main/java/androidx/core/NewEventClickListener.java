/*
 * Turns the new-event form into a saved Event. key() translates the shown repeat and alert labels
 * back to stored English keys, and the two date rows are read from NewEventActivity. Saving goes
 * through Utils.addUpdateDeleteEvent with action 1. Only if that succeeds is the event handed to
 * an EditEventsTask through runAfterSave.
 */
package androidx.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import gaj.calendar.R;
import gaj.calendar.activity.AlertsActivity;
import gaj.calendar.activity.NewEventActivity;
import gaj.calendar.activity.RepeatActivity;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * New-event form clicks, one per interval: mode 0 opens the repeat (222) or alert (111) picker of the
 * tapped row; mode 1 checks the form as the edit form does (a name, not starting with a special
 * character, an end not before the start unless all day) and saves the event (type 10).
 */
public final class NewEventClickListener extends DebouncedClickBase {
    /** The stored keys of R.array.repeat and R.array.alert, position by position. */
    private static final String[] REPEAT_KEYS = {"Never", "Every Day", "Every Week", "Every Month", "Every Year"};
    /**
     * Kept in the same order as R.array.alert, because key() maps by position.
     */
    private static final String[] ALERT_KEYS = {"None", "At time of event", "5 minutes before", "10 minutes before",
            "15 minutes before", "30 minutes before", "1 hour before", "1 day before"};
    public final NewEventActivity activity;
    /**
     * 0 for the picker rows; any other value saves the form.
     */
    public final int mode;

    public NewEventClickListener(NewEventActivity activity, long interval, int mode) {
        super(interval);
        this.activity = activity;
        this.mode = mode;
    }

    /** The stored key of a shown label of R.array.repeat or R.array.alert; a custom alert keeps its minutes. */
    public static String key(Context context, String label, boolean alert) {
        // Looks the label up in the localized array and returns the key at the same position, so
        // the third repeat label gives "Every Week".
        int index = Arrays.asList(context.getResources().getStringArray(alert ? R.array.alert : R.array.repeat)).indexOf(label);
        if (index >= 0) {
            return (alert ? ALERT_KEYS : REPEAT_KEYS)[index];
        }
        // Handles a label that is not in the array. For alerts, the localized minutes-before
        // suffix is swapped for "mins before", so a custom 20 with that suffix is stored as "20
        // mins before". An unknown repeat label is stored as shown.
        return alert ? label.replace(context.getString(R.string.minutes_before), "mins before") : label;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (mode == 0) {
            if (view.getId() == R.id.repeatEventLayout) {
                // The request codes 222 and 111 identify the picker in the activity's result
                // handling.
                activity.startActivityForResult(new Intent(activity, RepeatActivity.class), 222);
            } else if (view.getId() == R.id.alertEventLayout) {
                activity.startActivityForResult(new Intent(activity, AlertsActivity.class), 111);
            }
            return;
        }
        String name = activity.binding.eventNameEditText.getText().toString().trim();
        if (name.isEmpty()) {
            activity.binding.eventNameEditText.setError(activity.getString(R.string.please_enter_event_Name));
            activity.binding.eventNameEditText.requestFocus();
            return;
        }
        // Only the first character is tested, and it must be an ASCII letter or digit. "Party"
        // passes, while "#party" and "éclair" are refused. The name is already trimmed, so it
        // cannot start with a space.
        if (Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE).matcher(name.substring(0, 1)).find()) {
            Toast.makeText(activity, R.string.event_name_cannot_start_with_special_characters, Toast.LENGTH_SHORT).show();
            return;
        }
        // The top row holds endMillis and the bottom row startMillis (NewEventActivity's naming).
        Calendar start = NewEventActivity.getCalendarFromMillis(activity.endMillis);
        Calendar end = NewEventActivity.getCalendarFromMillis(activity.startMillis);
        boolean allDay = activity.binding.allDaySwitch.isChecked();
        // An end before the start is refused, except for an all-day event whose two rows fall on
        // the same calendar day. For example, 10:00 to 09:00 on one date passes, and the all-day
        // widening below turns it into a full day.
        if (end.compareTo(start) < 0 && !(allDay && end.get(Calendar.YEAR) == start.get(Calendar.YEAR) && end.get(Calendar.DAY_OF_YEAR) == start.get(Calendar.DAY_OF_YEAR))) {
            Toast.makeText(activity, R.string.start_time_can_not_be_after_the_end_time, Toast.LENGTH_SHORT).show();
            return;
        }
        // Copies are made so that start and end keep the picked times for the stored start and end
        // fields, while from and to get the day bounds.
        Calendar from = (Calendar) start.clone();
        Calendar to = (Calendar) end.clone();
        // An all-day event runs from 00:00 on the start day to 23:59 on the end day.
        if (allDay) {
            from.set(Calendar.HOUR_OF_DAY, 0);
            from.set(Calendar.MINUTE, 0);
            to.set(Calendar.HOUR_OF_DAY, 23);
            to.set(Calendar.MINUTE, 59);
        }
        // Calendar months run from 0 to 11, hence the +1; toString gives the ISO yyyy-MM-dd form.
        String date = LocalDate.of(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH)).toString();
        Event event = new Event(name, date, 0L, key(activity, activity.binding.repeatText.getText().toString().trim(), false),
                key(activity, activity.binding.alertText.getText().toString().trim(), true), "", from.getTimeInMillis(), to.getTimeInMillis(),
                start.getTimeInMillis(), end.getTimeInMillis(), "", allDay, 10, activity.binding.noteText.getText().toString().trim());
        // The follow-up runs only if the save succeeded; otherwise nothing more happens here.
        if (Utils.addUpdateDeleteEvent(activity, event, 1)) {
            activity.runAfterSave(new EditEventsTask(activity, event, 1));
        }
    }
}
