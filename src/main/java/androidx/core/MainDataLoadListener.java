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
    public final MainActivity a;

    public MainDataLoadListener(MainActivity activity) {
        this.a = activity;
    }

    @Override
    public void onDataLoad(List<Event> eventList) {
        a.runOnUiThread(() -> {
            a.eventsByDate.clear();
            a.binding.c.setSchemeDate(Utils.changeListToHashMap(a, a.eventsByDate, eventList));
            LocalDate day = a.selectedDay;
            Intent intent = a.getIntent();
            if (day == null && intent != null && intent.hasExtra("widget_date") && !intent.getBooleanExtra("monthly", false)) {
                day = (LocalDate) intent.getSerializableExtra("widget_date");
                intent.removeExtra("widget_date");
                a.binding.c.scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
                return;
            }
            a.selectedDay = null;
            if (day != null) {
                a.selectDate(day);
            } else {
                a.loadEvents();
            }
        });
    }

    @Override
    public void onDataLoading() {
    }
}
