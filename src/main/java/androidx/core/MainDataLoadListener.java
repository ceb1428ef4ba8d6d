/*
 * Receives the loaded items from Utils.getAPIData and moves all work to the UI thread. There the
 * day map is rebuilt and handed to the calendar as its marks, and then one of three paths runs: a
 * widget day, a kept selection or the whole month.
 */
package androidx.core;

import android.content.Intent;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;
import java.util.List;

/**
 * Receives the loaded items for the month screen: files them by day, marks those days on the
 * calendar, and shows the selected day's list again, or the month's. A day tapped on the widget
 * (widget_date without monthly) is selected once.
 */
public final class MainDataLoadListener implements Utils.OnDataLoadListener {
    public final MainActivity activity;

    public MainDataLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoad(List<Event> eventList) {
        activity.runOnUiThread(() -> {
            // The map is emptied before changeListToHashMap fills it again, so days from an
            // earlier load do not linger among the marks.
            activity.eventsByDate.clear();
            activity.binding.calendarView.setSchemeDate(Utils.changeListToHashMap(activity, activity.eventsByDate, eventList));
            LocalDate day = activity.selectedDay;
            Intent intent = activity.getIntent();
            // The widget day is used only when no day is selected and the intent is not monthly.
            // Removing the extra makes it happen once, so later loads take the normal path.
            if (day == null && intent != null && intent.hasExtra("widget_date") && !intent.getBooleanExtra("monthly", false)) {
                day = (LocalDate) intent.getSerializableExtra("widget_date");
                intent.removeExtra("widget_date");
                // This path only scrolls the calendar and returns, without calling selectDate or
                // loadEvents.
                activity.binding.calendarView.scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
                return;
            }
            // selectedDay is set to null before the saved day is passed back to selectDate, so
            // that call does not find the day already selected.
            activity.selectedDay = null;
            if (day != null) {
                activity.selectDate(day);
            } else {
                activity.loadEvents();
            }
        });
    }

    @Override
    public void onDataLoading() {
    }
}
