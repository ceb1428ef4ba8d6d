/*
 * Builds the widget's 42 day cells for one month. The constructor fixes year and month, and
 * onDataSetChanged fills the static cachedItems when it is null and rebuilds the set of marked
 * dates. getViewAt then dates each cell from firstCell and checks that set. Because cachedItems is
 * static, all factories share it, and setting it to null is what makes the next refresh reload.
 */
package androidx.core;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import gaj.calendar.R;
import gaj.calendar.model.Event;
import gaj.calendar.utils.PreferencesUtility;
import gaj.calendar.utils.Utils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The month grid of the home-screen widget: six weeks from the week start (pref_week_of_day), today
 * filled, the tapped day (selectedPosition, when daySelected) ringed, and a dot on each day with items. cachedItems keeps the items
 * until it is dropped to load them again. A tapped cell sends widget_pos and widget_date.
 */
public final class CalendarWidgetFactory implements RemoteViewsService.RemoteViewsFactory {
    public static boolean daySelected;
    public static List<Event> cachedItems;
    public static int selectedPosition;
    private final Context context;
    private final int year;
    private final int month;
    private final Set<LocalDate> marked = new HashSet<>();

    public CalendarWidgetFactory(Context context, Intent intent) {
        this.context = context;
        LocalDate today = LocalDate.now();
        // Missing extras fall back to today's year and month, so a bare intent shows the current
        // month.
        this.year = intent.getIntExtra("year", today.getYear());
        this.month = intent.getIntExtra("month", today.getMonthValue());
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    private LocalDate firstCell() {
        LocalDate first = LocalDate.of(year, month, 1);
        int weekDay = PreferencesUtility.getWeekOfDay(context);
        // Preference 0 starts weeks on Sunday, 1 on Monday and any other value on Saturday.
        DayOfWeek start = weekDay == 0 ? DayOfWeek.SUNDAY : weekDay == 1 ? DayOfWeek.MONDAY : DayOfWeek.SATURDAY;
        // Days back from the 1st to the week start, kept in 0..6 by adding 7 before the modulo. A
        // month starting on Wednesday (3) with a Monday start (1) gives (3-1+7)%7 = 2, so the grid
        // opens on the Monday two days before.
        int offset = (first.getDayOfWeek().getValue() - start.getValue() + 7) % 7;
        return first.minusDays(offset);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        if (cachedItems == null) {
            List<Event> items = new ArrayList<>(Utils.getAllEventListDao(context));
            items.addAll(PreferencesUtility.getEventList(context));
            cachedItems = items;
        }
        // Rebuilt on every refresh, so an item dropped from the cache loses its dot; items whose
        // date Utils.getLocalDate turns into null get none.
        marked.clear();
        for (Event event : cachedItems) {
            LocalDate date = Utils.getLocalDate(event.getDate());
            if (date != null) {
                marked.add(date);
            }
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        // Six weeks always suffice: the largest offset, 6, plus 31 days is 37 cells, which is
        // under 42.
        return 42;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        LocalDate day = firstCell().plusDays(position);
        RemoteViews cell = new RemoteViews(context.getPackageName(), R.layout.widget_day_cell);
        cell.setTextViewText(R.id.tvDay, String.valueOf(day.getDayOfMonth()));
        boolean inMonth = day.getMonthValue() == month;
        // Today's fill wins over the selection ring when both apply; otherwise 0 leaves the cell
        // without a background resource.
        int background = day.equals(LocalDate.now()) ? R.drawable.bg_today : daySelected && selectedPosition == position ? R.drawable.bg_selected_day : 0;
        cell.setInt(R.id.tvDay, "setBackgroundResource", background);
        // Cells outside the shown month get the second colour, so leading and trailing days stand
        // apart.
        cell.setInt(R.id.tvDay, "setTextColor", inMonth ? 0xFF212121 : 0xFF9E9E9E);
        cell.setViewVisibility(R.id.ivDot, marked.contains(day) ? View.VISIBLE : View.INVISIBLE);
        cell.setOnClickFillInIntent(R.id.cellRoot, new Intent().putExtra("widget_pos", position).putExtra("widget_date", day));
        return cell;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
