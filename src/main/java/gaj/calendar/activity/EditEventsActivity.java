/*
 * Opens an existing event, passed as the serialized "event_details" extra, and fills the event
 * form with its name, notes, repeat and alert labels, all-day flag, and start and end instants.
 * Those instants live in startTimeMillis and endTimeMillis. The date and time pickers open on
 * them, and applyPickedTime keeps the end after the start when a new start is picked. Repeat and
 * alert choices come back through onActivityResult under REPEAT_CODE and ALERT_CODE and only
 * change the visible labels. Taps on save, repeat and alert go to EditEventsClickListener objects
 * that receive this activity.
 */
package gaj.calendar.activity;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.ActivityNewEventBinding;
import androidx.core.AllDaySwitchListener;
import androidx.core.BaseActivity;
import androidx.core.DatePickerDialogBuilder;
import androidx.core.EditEventsClickListener;
import androidx.core.EventDateSetListener;
import androidx.core.EventTimeSetListener;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import gaj.calendar.R;
import gaj.calendar.calendarview.CalendarAppUtils;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Edit Events
 */
public class EditEventsActivity extends BaseActivity {
    /**
     * Currently selected start and end instants in epoch milliseconds, with seconds zeroed; they
     * seed both pickers and are the values applyPickedTime compares against.
     */
    public long startTimeMillis, endTimeMillis;
    public TimePickerDialog timePickerDialog;
    /**
     * Request codes matched in onActivityResult: ALERT_CODE for a result from the alert chooser,
     * REPEAT_CODE for a result from the repeat chooser.
     */
    public static final int DEFAULT_NONE_CODE = 0, ALERT_CODE = 111, REPEAT_CODE = 222;
    public ActivityNewEventBinding binding;
    public Event event;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding inflates the new-event layout, so its title and save label are switched to
        // the update wording just below.
        binding = ActivityNewEventBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        binding.tvTitle.setText(R.string.title_update_event);
        binding.tvSave.setText(R.string.update_event);
        if (getIntent() != null)
            event = (Event) getIntent().getSerializableExtra("event_details");

        // The alert icon, the repeat icon and the save button background all take the same color
        // from CalendarAppUtils.handleCalendarColor, so they always match each other.
        binding.ivAlert.setColorFilter(
                CalendarAppUtils.handleCalendarColor(EditEventsActivity.this, false), PorterDuff.Mode.SRC_IN);
        binding
                .ivRepeat
                .setColorFilter(
                        CalendarAppUtils.handleCalendarColor(EditEventsActivity.this, false),
                        PorterDuff.Mode.SRC_IN);
        ViewCompat.setBackgroundTintList(
                binding.tvSave,
                ColorStateList.valueOf(
                        CalendarAppUtils.handleCalendarColor(EditEventsActivity.this, false)));
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.tvCancel.setOnClickListener(v -> onBackPressed());
        binding.allDaySwitch.setOnCheckedChangeListener(new AllDaySwitchListener(3, this));


        if (event.getEventname() != null)
            binding.eventNameEditText.setText(event.getEventname());

        // Stored repeat values are English phrases, and each is matched case-insensitively to its
        // localized string: "every week" shows R.string.repeat_every_week, while an empty or
        // unrecognised value shows the never label.
        if (event.getRepeateEvent() != null) {
            String rep = event.getRepeateEvent();
            if (rep == null) binding.repeatText.setText(getString(R.string.repeat_never));
            else if (rep.equalsIgnoreCase("")) binding.repeatText.setText(getString(R.string.repeat_never));
            else if (rep.equalsIgnoreCase("Every Day"))
                binding.repeatText.setText(getString(R.string.repeat_every_day));
            else if (rep.equalsIgnoreCase("Every Week"))
                binding.repeatText.setText(getString(R.string.repeat_every_week));
            else if (rep.equalsIgnoreCase("Every Month"))
                binding.repeatText.setText(getString(R.string.repeat_every_month));
            else if (rep.equalsIgnoreCase("Every Year"))
                binding.repeatText.setText(getString(R.string.repeat_every_year));
            else if (rep.equalsIgnoreCase("Never"))
                binding.repeatText.setText(getString(R.string.repeat_never));
            else binding.repeatText.setText(getString(R.string.repeat_never));
        }

        // Stored alerts are matched case-insensitively against fixed English phrases to pick a
        // localized label. Any other value, such as a custom "25 mins before", is shown as stored,
        // with "mins before" replaced by the localized minutes_before text.
        if (event.getAlert() != null) {
            String approvedAlert = event.getAlert();
            if (approvedAlert == null) {
                binding.alertText.setText(getString(R.string.alert_none));
            } else if (
                    approvedAlert.equalsIgnoreCase("None")) {
                binding.alertText.setText(getString(R.string.alert_none));
            } else if (
                    approvedAlert.equalsIgnoreCase("At time of event")) {
                binding.alertText.setText(getString(R.string.alert_at_time_of_event));
            } else if (
                    approvedAlert.equalsIgnoreCase("5 minutes before")) {
                binding.alertText.setText(getString(R.string.alert_5_minute_before));
            } else if (
                    approvedAlert.equalsIgnoreCase("10 minutes before")) {
                binding.alertText.setText(getString(R.string.alert_10_minutes_before));
            } else if (
                    approvedAlert.equalsIgnoreCase("15 minutes before")) {
                binding.alertText.setText(getString(R.string.alert_15_minutes_before));
            } else if (
                    approvedAlert.equalsIgnoreCase("30 minutes before")) {
                binding.alertText.setText(getString(R.string.alert_30_minutes_before));
            } else if (approvedAlert.equalsIgnoreCase("1 hour before")) {
                binding.alertText.setText(getString(R.string.alert_1_hour_before));
            } else if (
                    approvedAlert.equalsIgnoreCase("1 day before")) {
                binding.alertText.setText(getString(R.string.alert_1_day_before));
            } else {
                binding.alertText.setText(approvedAlert.replace("mins before", getString(R.string.minutes_before)));
            }
        }

        if (event.getNotes() != null)
            binding.noteText.setText(event.getNotes());

        // all day switch
        binding.allDaySwitch.setChecked(event.isAllDay());
        // Date and time come from separate fields. The day is taken from the start date value and
        // the hour and minute from the start time value, each through createCalendar, so a zero
        // field falls back to the current moment. A start date on the 5th plus a start time
        // holding any day at 14:45 gives startDate the 5th at 14:45:00.
        Calendar startDateCal = createCalendar(event.getEventStartDate());
        int startYear = startDateCal.get(Calendar.YEAR);
        int startMonth = startDateCal.get(Calendar.MONTH);
        int startDay = startDateCal.get(Calendar.DAY_OF_MONTH);

        // Both begin as the current moment with seconds already zeroed; the composed year, month,
        // day, hour and minute are then set onto them.
        Calendar startDate = createCalendar(null);
        Calendar endDate = createCalendar(null);

        startDate.set(startYear, startMonth, startDay);
        Calendar startTimeCal = createCalendar(event.getEventStartTime());
        startDate.set(Calendar.HOUR_OF_DAY, startTimeCal.get(Calendar.HOUR_OF_DAY));
        startDate.set(Calendar.MINUTE, startTimeCal.get(Calendar.MINUTE));

        // The end instant is composed the same way, from the end date field and the end time
        // field.
        Calendar endDateCal = createCalendar(event.getEventEndDate());
        int endYear = endDateCal.get(Calendar.YEAR);
        int endMonth = endDateCal.get(Calendar.MONTH);
        int endDay = endDateCal.get(Calendar.DAY_OF_MONTH);
        endDate.set(endYear, endMonth, endDay);

        Calendar endTimeCal = createCalendar(event.getEventEndTime());
        endDate.set(Calendar.HOUR_OF_DAY, endTimeCal.get(Calendar.HOUR_OF_DAY));
        endDate.set(Calendar.MINUTE, endTimeCal.get(Calendar.MINUTE));

        // Dates show as a two-digit day, an abbreviated month and a four-digit year; times go
        // through Utils.getTimeString.
        binding.tvStartDate.setText(DateFormat.format("dd MMM yyyy", startDate).toString());
        binding.tvStartTime.setText(Utils.getTimeString(startDate.getTimeInMillis()));
        binding.tvEndDate.setText(DateFormat.format("dd MMM yyyy", endDate).toString());
        binding.tvEndTime.setText(Utils.getTimeString(endDate.getTimeInMillis()));
        // The fields are stored only after composition, so both pickers open on the event's own
        // values and not on now.
        startTimeMillis = startDate.getTimeInMillis();
        endTimeMillis = endDate.getTimeInMillis();

        binding.tvStartDate.setOnClickListener(v -> showDatePicker(true));

        binding.tvStartTime.setOnClickListener(v -> showTimePicker(true));

        binding.tvEndDate.setOnClickListener(v -> showDatePicker(false));

        binding.tvEndTime.setOnClickListener(v -> showTimePicker(false));

        // A single listener instance, built with 2000L and 0, serves both the repeat row and the
        // alert row; the save button gets a separate one built with 1000L and 1.
        EditEventsClickListener clickListener = new EditEventsClickListener(this, 2000L, 0);
        binding.repeatEventLayout.setOnClickListener(clickListener);

        binding.alertEventLayout.setOnClickListener(clickListener);

        binding.tvSave.setOnClickListener(new EditEventsClickListener(this, 1000L, 1));
    }


    public final void showDatePicker(boolean isStart) {
        // The dialog opens on the day of the stored start or end instant. The listener receives
        // the full calendar, time of day included, together with isStart and 11.
        Calendar dateCal = createCalendar(isStart ? startTimeMillis : endTimeMillis);

        DatePickerDialogBuilder datePickerBuilder = new DatePickerDialogBuilder();
        datePickerBuilder.context = this;
        datePickerBuilder.theme = R.style.NumberPickerStyle;
        datePickerBuilder.listener = new EventDateSetListener(this, dateCal, isStart, 11);
        datePickerBuilder.date = new GregorianCalendar(dateCal.get(Calendar.YEAR), dateCal.get(Calendar.MONTH)
                , dateCal.get(Calendar.DAY_OF_MONTH));
        datePickerBuilder.build(Boolean.FALSE).show();
    }

    public final void showTimePicker(boolean isStart) {
        // Opens a 12-hour time picker on the stored start or end hour and minute. Its negative
        // button is relabelled with the all-day text, and pressing it turns the all-day switch on
        // as the dialog closes.
        Calendar timeCal = isStart ? createCalendar(startTimeMillis) : createCalendar(endTimeMillis);
        timePickerDialog = new TimePickerDialog(this, new EventTimeSetListener(this, timeCal, isStart, 0), timeCal.get(Calendar.HOUR_OF_DAY), timeCal.get(Calendar.MINUTE), false);
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.all_day), (dialogInterface, i) -> binding.allDaySwitch.setChecked(true));
        timePickerDialog.show();
    }

    /**
     * Create a calendar instance removing parts that are not interesting here (seconds...)
     *
     * @return the newly created calendar instance
     */
    public static Calendar createCalendar(final Long time) {
        // A null or zero time leaves the calendar at the current moment, so an unset field yields
        // now. Only seconds are cleared and milliseconds stay as they were: 10:15:42.300 becomes
        // 10:15:00.300.
        final Calendar ret = Calendar.getInstance();
        if (time != null && time != 0)
            ret.setTimeInMillis(time);
        ret.set(Calendar.SECOND, 0);
        return ret;
    }

    // Start picked: pushes the end one hour past it if needed. End picked: marks the start red if the end precedes it.
    public static void applyPickedTime(EditEventsActivity activity, boolean isStart, Calendar cal) {
        // Only the opposite side is adjusted here; the picked calendar itself is not written into
        // the millis fields by this method.
        if (isStart) {
            Calendar otherCal = createCalendar(activity.endTimeMillis);
            // If the stored end is before the picked start, the end moves to the start plus one
            // hour, and both end labels are refreshed. The hour is set through a lenient Calendar,
            // so a start at 23:30 on the 5th gives an end at 00:30 on the 6th.
            if (otherCal.compareTo(cal) < 0) {
                otherCal.setTimeInMillis(cal.getTimeInMillis());
                otherCal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY) + 1);
                activity.endTimeMillis = otherCal.getTimeInMillis();
                activity.binding.tvEndTime.setText(Utils.getTimeString(activity.endTimeMillis));
                activity.binding.tvEndDate.setText(DateFormat.format("dd MMM yyyy", new Date(activity.endTimeMillis)).toString());
            }
        } else {
            Calendar otherCal = createCalendar(activity.startTimeMillis);
            // An end picked earlier than the stored start changes neither value and only colors
            // the start date and time labels red.
            if (cal.compareTo(otherCal) < 0) {
                activity.binding.tvStartTime.setTextColor(ContextCompat.getColor(activity, R.color.red_current));
                activity.binding.tvStartDate.setTextColor(ContextCompat.getColor(activity, R.color.red_current));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onAdStateChanged(boolean visible) {
        super.onAdStateChanged(visible);

        // When ads are visible a banner is loaded; otherwise the banner container is set to GONE
        // so it takes no layout space.
        if (visible) {
            loadBannerAd();
        } else {
            findViewById(R.id.banner_ad_container).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result counts only when its request code matches and the chooser returned RESULT_OK; a
        // cancelled chooser leaves the labels as they were.
        if (requestCode == ALERT_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A missing position extra also yields 50 and so falls into the custom branch,
                // where a missing mins extra shows as 0. Other positions index the localized
                // R.array.alert entries.
                int selectedAlertPos = data.getIntExtra("position", 50);
                // 50 marks a custom number of minutes
                if (selectedAlertPos == 50) {
                    int mins = data.getIntExtra("mins", 0);
                    binding.alertText.setText(mins + " " + getString(R.string.minutes_before));
                } else
                    binding.alertText.setText(Arrays.asList(getResources().getStringArray(R.array.alert)).get(selectedAlertPos));
            }
        } else if (requestCode == REPEAT_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The position indexes the localized R.array.repeat entries; only the label
                // changes here and the event object is not touched.
                int repeat_pos = data.getIntExtra("position", 50);
                binding.repeatText.setText(Arrays.asList(getResources().getStringArray(R.array.repeat)).get(repeat_pos));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // When the soft keyboard is accepting text, it is hidden from the focused view's window
        // before the back press is passed to the normal handling.
        if (((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).isAcceptingText()) {
            View view = getCurrentFocus();
            if (view != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        super.onBackPressed();
    }
}
