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
    public final MainActivity a;
    public final int b;

    public MainActivitySteps(MainActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    public MainActivityCD c;

    /** MainActivityCD's back after the interstitial: 0 at the task root opens the month screen on today, 1 goes back. */
    public MainActivitySteps(MainActivityCD activity, int kind) {
        this.a = null;
        this.b = kind;
        this.c = activity;
    }

    @Override
    public void b() {
        if (b == 0) {
            CalendarDateItem today = new CalendarDateItem();
            c.startActivity(new Intent(c, MainActivity.class).setFlags(335577088)
                    .putExtra("select_month", today.e()).putExtra("select_year", today.f()));
        } else {
            MainActivityCD.performDefaultBackPressed(c);
        }
    }

    @Override
    public void run() {
        if (b == 0) {
            a.allEventAdapter.notifyDataSetChanged();
            boolean empty = a.allEvents.isEmpty();
            a.binding.f.setVisibility(View.GONE);
            a.binding.b.setVisibility(empty ? View.GONE : View.VISIBLE);
            a.binding.e.setVisibility(empty ? View.VISIBLE : View.GONE);
        } else {
            a.binding.c.setOnCalendarSelectListener(new MainActivitySteps(a, 2));
            a.binding.c.setOnMonthChangeListener(new MainActivitySteps(a, 3));
            weekNumbers(a);
            Utils.getAPIData(a, new MainDataLoadListener(a), false);
        }
    }

    /** Writes the week number of each of the six calendar rows beside them. */
    public static void weekNumbers(MainActivity activity) {
        int start = CalendarViewDelegate.mWeekStart;
        DayOfWeek firstDay = start == java.util.Calendar.SUNDAY ? DayOfWeek.SUNDAY : DayOfWeek.of(start - 1);
        WeekFields weeks = WeekFields.of(firstDay, 1);
        LocalDate first = LocalDate.of(activity.selectedYear, activity.selectedMonth, 1);
        android.widget.TextView[] labels = {activity.binding.p, activity.binding.q, activity.binding.r,
                activity.binding.s, activity.binding.t, activity.binding.u};
        for (int row = 0; row < labels.length; row++) {
            labels[row].setText(String.valueOf(first.plusDays(7L * row).get(weeks.weekOfWeekBasedYear())));
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /** A tapped day shows its items; tapping the same day again goes back to the month. */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        LocalDate day = LocalDate.of(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if (a.selectedDay != null && a.selectedDay.equals(day)) {
            day = a.selectedDay;
        }
        a.selectDate(day);
        MainActivity.selectedDate = a.selectedDay;
        if (a.selectedDay == null) {
            a.binding.c.clearSingleSelect();
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        a.selectedYear = year;
        a.selectedMonth = month;
        a.selectedDay = null;
        MainActivity.selectedDate = null;
        a.binding.c.clearSingleSelect();
        a.updateMonthTitle();
        weekNumbers(a);
        a.loadEvents();
    }
}
