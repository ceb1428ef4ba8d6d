/*
 * Bundles several month-screen callbacks into one class, picked by constructor and kind. The
 * MainActivity constructor serves run and the calendar listeners, and the MainActivityCD
 * constructor serves perform. Each path uses only the field its constructor set, because the other
 * one stays null.
 */
package androidx.core;

import android.content.Intent;
import android.view.View;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.MainActivityCD;
import gaj.calendar.calendarview.Calendar;
import gaj.calendar.calendarview.CalendarView;
import gaj.calendar.calendarview.CalendarViewDelegate;
import gaj.calendar.utils.Utils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.WeekFields;

/**
 * Steps of the month screen: 0 shows the month's list (or the empty view) once loadEvents has filled
 * it; 1 hooks the calendar's day and month listeners (2 and 3), numbers the weeks and loads the items.
 */
public final class MainActivitySteps implements Runnable, Action, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    public final MainActivity activity;
    public final int kind;

    public MainActivitySteps(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Set only by the MainActivityCD constructor; it stays null for month-screen instances.
     */
    public MainActivityCD cdActivity;

    /** MainActivityCD's back after the interstitial: 0 at the task root opens the month screen on today, 1 goes back. */
    public MainActivitySteps(MainActivityCD activity, int kind) {
        this.activity = null;
        this.kind = kind;
        this.cdActivity = activity;
    }

    @Override
    public void perform() {
        if (kind == 0) {
            CalendarDateItem today = new CalendarDateItem();
            // The clear flags make the month screen the only screen in the task, opened on
            // CalendarDateItem's month and year.
            cdActivity.startActivity(new Intent(cdActivity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra("select_month", today.getMonth()).putExtra("select_year", today.getYear()));
        } else {
            MainActivityCD.performDefaultBackPressed(cdActivity);
        }
    }

    @Override
    public void run() {
        if (kind == 0) {
            // The day list (eventListView) is always hidden here. Kind 0 shows the whole month,
            // either its list or, when allEvents is empty, the empty view.
            activity.allEventAdapter.notifyDataSetChanged();
            boolean empty = activity.allEvents.isEmpty();
            activity.binding.eventListView.setVisibility(View.GONE);
            activity.binding.allEventListView.setVisibility(empty ? View.GONE : View.VISIBLE);
            activity.binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        } else {
            // Kinds 2 and 3 are new instances on the same activity, hearing day taps and month
            // changes.
            activity.binding.calendarView.setOnCalendarSelectListener(new MainActivitySteps(activity, 2));
            activity.binding.calendarView.setOnMonthChangeListener(new MainActivitySteps(activity, 3));
            // Week numbers are drawn before loading, from the current selectedYear and
            // selectedMonth; the loaded items arrive later in MainDataLoadListener.
            weekNumbers(activity);
            Utils.getAPIData(activity, new MainDataLoadListener(activity), false);
        }
    }

    /** Writes the week number of each of the six calendar rows beside them. */
    public static void weekNumbers(MainActivity activity) {
        // mWeekStart holds a java.util.Calendar day (Sunday 1 to Saturday 7), while java.time
        // numbers Monday 1 to Sunday 7. So every day but Sunday maps by start - 1: Monday 2
        // becomes DayOfWeek 1, and Saturday 7 becomes 6.
        int start = CalendarViewDelegate.mWeekStart;
        DayOfWeek firstDay = start == java.util.Calendar.SUNDAY ? DayOfWeek.SUNDAY : DayOfWeek.of(start - 1);
        // Minimal days 1 makes the week holding January 1 week 1 of the week-based year.
        WeekFields weeks = WeekFields.of(firstDay, 1);
        LocalDate first = LocalDate.of(activity.selectedYear, activity.selectedMonth, 1);
        android.widget.TextView[] labels = {activity.binding.weekText1, activity.binding.weekText2, activity.binding.weekText3,
                activity.binding.weekText4, activity.binding.weekText5, activity.binding.weekText6};
        for (int row = 0; row < labels.length; row++) {
            // Each row takes the day 7 × row days after the 1st. Row 0 uses the 1st and row 5 uses
            // the 1st plus 35 days, so all six labels get a number even when the month spans fewer
            // weeks; late-December rows can show 1.
            labels[row].setText(String.valueOf(first.plusDays(7L * row).get(weeks.weekOfWeekBasedYear())));
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /** A tapped day shows its items; tapping the same day again goes back to the month. */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // LocalDate.of throws unless the month is 1–12 and the day exists, so the calendar must
        // give its month in that form.
        LocalDate day = LocalDate.of(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        // On a repeat tap, the stored instance itself is passed to selectDate. If selectDate
        // leaves selectedDay null, the highlight is cleared below.
        if (activity.selectedDay != null && activity.selectedDay.equals(day)) {
            day = activity.selectedDay;
        }
        activity.selectDate(day);
        // After every tap the static selectedDate is set to selectedDay, null included.
        MainActivity.selectedDate = activity.selectedDay;
        if (activity.selectedDay == null) {
            activity.binding.calendarView.clearSingleSelect();
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // A month change drops any day selection, on the instance and in the static copy, and
        // clears the highlight. Only then does it redraw the title and week numbers and reload the
        // month's items.
        activity.selectedYear = year;
        activity.selectedMonth = month;
        activity.selectedDay = null;
        MainActivity.selectedDate = null;
        activity.binding.calendarView.clearSingleSelect();
        activity.updateMonthTitle();
        weekNumbers(activity);
        activity.loadEvents();
    }
}
