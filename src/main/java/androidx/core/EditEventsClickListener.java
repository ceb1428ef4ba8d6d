package androidx.core;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import gaj.calendar.R;
import gaj.calendar.activity.AlertsActivity;
import gaj.calendar.activity.EditEventsActivity;
import gaj.calendar.activity.RepeatActivity;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Handles both jobs of the edit screen, chosen by mode; clicks are debounced by the long passed to
 * the base class.
 */
public final class EditEventsClickListener extends DebouncedClickBase {
    public final int mode;
    public final EditEventsActivity activity;

    public EditEventsClickListener(EditEventsActivity editEventsActivity, long j, int i) {
        super(j);
        this.mode = i;
        this.activity = editEventsActivity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        EditEventsActivity editEventsActivity = this.activity;
        // Mode 0 opens the repeat or alert picker for the tapped row. Any other mode saves the
        // event.
        switch (this.mode) {
            case 0:
                int id = view.getId();
                if (id == R.id.repeatEventLayout) {
                    // The request code identifies this result when it comes back to the activity.
                    // Taps on any other view are ignored.
                    editEventsActivity.startActivityForResult(new Intent(editEventsActivity, RepeatActivity.class), 222);
                    return;
                } else {
                    if (id == R.id.alertEventLayout) {
                        editEventsActivity.startActivityForResult(new Intent(editEventsActivity, AlertsActivity.class), 111);
                        return;
                    }
                    return;
                }
            default:
                String trim = editEventsActivity.binding.eventNameEditText.getText().toString().trim();
                String trim2 = editEventsActivity.binding.repeatText.getText().toString().trim();
                final String trim3 = editEventsActivity.binding.alertText.getText().toString().trim();
                String trim4 = editEventsActivity.binding.noteText.getText().toString().trim();
                // The text is already trimmed, so a name made only of spaces is rejected here too.
                if (trim == null || trim.isEmpty()) {
                    editEventsActivity.binding.eventNameEditText.setError(editEventsActivity.getString(R.string.please_enter_event_Name));
                    editEventsActivity.binding.eventNameEditText.requestFocus();
                    return;
                }
                // Flag 2 is CASE_INSENSITIVE, so the first character may be any ASCII letter or
                // digit. An accented letter or a symbol such as "#" is rejected.
                if (Pattern.compile("[^a-z0-9 ]", 2).matcher(String.valueOf(trim.charAt(0))).find()) {
                    Toast.makeText(editEventsActivity, R.string.event_name_cannot_start_with_special_characters, 0).show();
                    return;
                }
                Calendar createCalendar = EditEventsActivity.createCalendar(editEventsActivity.startTimeMillis);
                Calendar createCalendar2 = EditEventsActivity.createCalendar(editEventsActivity.endTimeMillis);
                final boolean isChecked = editEventsActivity.binding.allDaySwitch.isChecked();
                // An end equal to the start passes. All-day events compare only their days,
                // because both times are reset below.
                if (createCalendar2.compareTo(createCalendar) < 0 && !(isChecked && createCalendar2.get(1) == createCalendar.get(1) && createCalendar2.get(6) == createCalendar.get(6))) {
                    Toast.makeText(editEventsActivity, R.string.start_time_can_not_be_after_the_end_time, 0).show();
                    return;
                }
                // Maps the localized label back to a fixed English key, so the stored value does
                // not depend on the device language. Text matching no label is stored unchanged.
                if (trim2.equalsIgnoreCase(editEventsActivity.getString(R.string.repeat_never))) {
                    trim2 = "Never";
                } else if (trim2.equalsIgnoreCase(editEventsActivity.getString(R.string.repeat_every_day))) {
                    trim2 = "Every Day";
                } else if (trim2.equalsIgnoreCase(editEventsActivity.getString(R.string.repeat_every_week))) {
                    trim2 = "Every Week";
                } else if (trim2.equalsIgnoreCase(editEventsActivity.getString(R.string.repeat_every_month))) {
                    trim2 = "Every Month";
                } else if (trim2.equalsIgnoreCase(editEventsActivity.getString(R.string.repeat_every_year))) {
                    trim2 = "Every Year";
                }
                // Same locale mapping for the alert label. Unmatched text falls through unchanged.
                final String none = trim3.equalsIgnoreCase(editEventsActivity.getString(R.string.alert_none)) ? "None" : trim3.equalsIgnoreCase(editEventsActivity.getString(R.string.alert_at_time_of_event)) ? "At time of event" : trim3.equalsIgnoreCase(editEventsActivity.getString(R.string.alert_5_minute_before)) ? "5 minutes before" : trim3.equalsIgnoreCase(editEventsActivity.getString(R.string.alert_10_minutes_before)) ? "10 minutes before" : trim3.equalsIgnoreCase(editEventsActivity.getString(R.string.alert_15_minutes_before)) ? "15 minutes before" : trim3.equalsIgnoreCase(editEventsActivity.getString(R.string.alert_30_minutes_before)) ? "30 minutes before" : trim3.equalsIgnoreCase(editEventsActivity.getString(R.string.alert_1_hour_before)) ? "1 hour before" : trim3.equalsIgnoreCase(editEventsActivity.getString(R.string.alert_1_day_before)) ? "1 day before" : trim3;
                // Calendar.MONTH is zero-based and LocalDate months are one-based, so March (2)
                // becomes 3. toString() gives the yyyy-MM-dd form.
                final String calendar = LocalDate.of(createCalendar.get(1), createCalendar.get(2) + 1, createCalendar.get(5)).toString();
                // The raw start and end millis are stored beside the adjusted bounds built below.
                final long timeInMillis = EditEventsActivity.createCalendar(editEventsActivity.startTimeMillis).getTimeInMillis();
                Calendar createCalendar3 = EditEventsActivity.createCalendar(editEventsActivity.endTimeMillis);
                final long timeInMillis2 = createCalendar3.getTimeInMillis();
                final Calendar createCalendar4 = EditEventsActivity.createCalendar(editEventsActivity.startTimeMillis);
                // An all-day event spans from 00:00 to 23:59
                if (isChecked) {
                    // Fields 11 and 12 are HOUR_OF_DAY and MINUTE. Seconds and milliseconds keep
                    // their values from startTimeMillis.
                    createCalendar4.set(11, 0);
                    createCalendar4.set(12, 0);
                } else {
                    createCalendar4.set(11, createCalendar.get(11));
                    createCalendar4.set(12, createCalendar.get(12));
                }
                final Calendar createCalendar5 = EditEventsActivity.createCalendar(editEventsActivity.endTimeMillis);
                if (isChecked) {
                    createCalendar5.set(11, 23);
                    createCalendar5.set(12, 59);
                } else {
                    createCalendar5.set(11, createCalendar3.get(11));
                    createCalendar5.set(12, createCalendar3.get(12));
                }
                // Arguments 7 and 8 are the adjusted bounds, and arguments 9 and 10 are the raw
                // millis.
                final Event event = new Event(trim, calendar, 0L, trim2, none, "", createCalendar4.getTimeInMillis(), createCalendar5.getTimeInMillis(), timeInMillis, timeInMillis2, "", isChecked, 10, trim4);
                // Carries over the id of the event being edited.
                event.setEventId(editEventsActivity.event.getEventId());
                // The follow-up task runs only when the save reports success. On false nothing is
                // shown and the form stays open.
                if (Utils.addUpdateDeleteEvent(editEventsActivity, event, 2)) {
                    editEventsActivity.runAfterSave(new EditEventsTask(editEventsActivity, event, 0));
                    return;
                }
                return;
        }
    }
}
