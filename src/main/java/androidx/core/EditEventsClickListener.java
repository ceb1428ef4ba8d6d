/*
 * Click handler for the event editing screen. The base class takes the debounce interval, and mode
 * selects the behaviour. Mode 0 opens the repeat or alert picker for a result, depending on which
 * layout was clicked. Any other mode validates the form and saves the edited event. Saving rejects
 * a bad name or range, maps the shown repeat and alert labels to fixed English keys, builds an
 * Event carrying the current event's id, and passes it to Utils.addUpdateDeleteEvent with action
 * 2. Only when that call returns true is an EditEventsTask handed to the activity's runAfterSave.
 */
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

public final class EditEventsClickListener extends DebouncedClickBase {
    public final int mode;
    public final EditEventsActivity activity;

    public EditEventsClickListener(EditEventsActivity editEventsActivity, long interval, int mode) {
        super(interval);
        this.mode = mode;
        this.activity = editEventsActivity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        EditEventsActivity editEventsActivity = this.activity;
        switch (this.mode) {
            case 0:
                int id = view.getId();
                if (id == R.id.repeatEventLayout) {
                    // Request code 222 tags the repeat picker's result and 111 the alert picker's.
                    // A click on any other view does nothing.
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
                String name = editEventsActivity.binding.eventNameEditText.getText().toString().trim();
                String repeat = editEventsActivity.binding.repeatText.getText().toString().trim();
                final String alert = editEventsActivity.binding.alertText.getText().toString().trim();
                String notes = editEventsActivity.binding.noteText.getText().toString().trim();
                // Text that is only spaces is empty after trimming, so it counts as missing. The
                // error is set on the name field and focus is moved there.
                if (name == null || name.isEmpty()) {
                    editEventsActivity.binding.eventNameEditText.setError(editEventsActivity.getString(R.string.please_enter_event_Name));
                    editEventsActivity.binding.eventNameEditText.requestFocus();
                    return;
                }
                // Case-insensitive, so the first character may be any ASCII letter or
                // digit. An accented letter or a symbol such as "#" is rejected.
                if (Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE).matcher(String.valueOf(name.charAt(0))).find()) {
                    Toast.makeText(editEventsActivity, R.string.event_name_cannot_start_with_special_characters, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both calendars are built from the activity's stored millis and are used for the
                // range check and for reading fields.
                Calendar start = EditEventsActivity.createCalendar(editEventsActivity.startTimeMillis);
                Calendar end = EditEventsActivity.createCalendar(editEventsActivity.endTimeMillis);
                final boolean allDay = editEventsActivity.binding.allDaySwitch.isChecked();
                // An end equal to the start passes. All-day events compare only their days,
                // because both times are reset below.
                if (end.compareTo(start) < 0 && !(allDay && end.get(Calendar.YEAR) == start.get(Calendar.YEAR) && end.get(Calendar.DAY_OF_YEAR) == start.get(Calendar.DAY_OF_YEAR))) {
                    Toast.makeText(editEventsActivity, R.string.start_time_can_not_be_after_the_end_time, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The shown label is localized, so it is turned back into a fixed English key.
                // Text that matches no label is stored unchanged.
                if (repeat.equalsIgnoreCase(editEventsActivity.getString(R.string.repeat_never))) {
                    repeat = "Never";
                } else if (repeat.equalsIgnoreCase(editEventsActivity.getString(R.string.repeat_every_day))) {
                    repeat = "Every Day";
                } else if (repeat.equalsIgnoreCase(editEventsActivity.getString(R.string.repeat_every_week))) {
                    repeat = "Every Week";
                } else if (repeat.equalsIgnoreCase(editEventsActivity.getString(R.string.repeat_every_month))) {
                    repeat = "Every Month";
                } else if (repeat.equalsIgnoreCase(editEventsActivity.getString(R.string.repeat_every_year))) {
                    repeat = "Every Year";
                }
                // Alert labels follow the same rule: each known localized label becomes its
                // English key, and anything else falls through as typed.
                final String alertKey = alert.equalsIgnoreCase(editEventsActivity.getString(R.string.alert_none)) ? "None" : alert.equalsIgnoreCase(editEventsActivity.getString(R.string.alert_at_time_of_event)) ? "At time of event" : alert.equalsIgnoreCase(editEventsActivity.getString(R.string.alert_5_minute_before)) ? "5 minutes before" : alert.equalsIgnoreCase(editEventsActivity.getString(R.string.alert_10_minutes_before)) ? "10 minutes before" : alert.equalsIgnoreCase(editEventsActivity.getString(R.string.alert_15_minutes_before)) ? "15 minutes before" : alert.equalsIgnoreCase(editEventsActivity.getString(R.string.alert_30_minutes_before)) ? "30 minutes before" : alert.equalsIgnoreCase(editEventsActivity.getString(R.string.alert_1_hour_before)) ? "1 hour before" : alert.equalsIgnoreCase(editEventsActivity.getString(R.string.alert_1_day_before)) ? "1 day before" : alert;
                // Calendar.MONTH counts from 0, so 1 is added to get LocalDate's range of 1 to 12.
                // The day is written in ISO year-month-day form.
                final String date = LocalDate.of(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH)).toString();
                // The raw start and end millis are stored alongside the adjusted from and to
                // values below.
                final long startMillis = EditEventsActivity.createCalendar(editEventsActivity.startTimeMillis).getTimeInMillis();
                Calendar endCalendar = EditEventsActivity.createCalendar(editEventsActivity.endTimeMillis);
                final long endMillis = endCalendar.getTimeInMillis();
                final Calendar from = EditEventsActivity.createCalendar(editEventsActivity.startTimeMillis);
                // An all-day event spans from 00:00 to 23:59
                if (allDay) {
                    // Seconds and milliseconds keep their values from startTimeMillis.
                    from.set(Calendar.HOUR_OF_DAY, 0);
                    from.set(Calendar.MINUTE, 0);
                } else {
                    // For a timed event, these set the hour and minute that from already holds, so
                    // from keeps startTimeMillis.
                    from.set(Calendar.HOUR_OF_DAY, start.get(Calendar.HOUR_OF_DAY));
                    from.set(Calendar.MINUTE, start.get(Calendar.MINUTE));
                }
                final Calendar to = EditEventsActivity.createCalendar(editEventsActivity.endTimeMillis);
                if (allDay) {
                    // An all-day event ends at 23:59 on the end day; seconds and milliseconds keep
                    // their values from endTimeMillis.
                    to.set(Calendar.HOUR_OF_DAY, 23);
                    to.set(Calendar.MINUTE, 59);
                } else {
                    to.set(Calendar.HOUR_OF_DAY, endCalendar.get(Calendar.HOUR_OF_DAY));
                    to.set(Calendar.MINUTE, endCalendar.get(Calendar.MINUTE));
                }
                final Event event = new Event(name, date, 0L, repeat, alertKey, "", from.getTimeInMillis(), to.getTimeInMillis(), startMillis, endMillis, "", allDay, 10, notes);
                // The id of the activity's current event is copied onto the new Event.
                event.setEventId(editEventsActivity.event.getEventId());
                // When the call returns false, nothing else happens here and the screen stays as
                // it is.
                if (Utils.addUpdateDeleteEvent(editEventsActivity, event, 2)) {
                    editEventsActivity.runAfterSave(new EditEventsTask(editEventsActivity, event, 0));
                    return;
                }
                return;
        }
    }
}
