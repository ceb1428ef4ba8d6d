/*
 * Each button of the year screen's week-start dialog gets its own instance. Kinds 0 to 2 select
 * the matching day icon and clear the other two. Kind 3 reads back the selected icon, saves its
 * index and applies the matching Calendar constant, then closes the dialog and redraws the year
 * pages.
 */
package androidx.core;

import android.app.Dialog;
import android.view.View;

import gaj.calendar.R;
import gaj.calendar.activity.YearlyActivity;
import gaj.calendar.calendarview.CalendarViewDelegate;
import gaj.calendar.utils.PreferencesUtility;

/**
 * The first-day-of-week dialog of the year screen: 0, 1 and 2 mark Sunday, Monday or Saturday; 3 (OK)
 * stores the marked day (pref_week_of_day) and redraws the years with it.
 */
public final class WeekStartClickListener implements View.OnClickListener {
    /**
     * DAYS and WEEK_STARTS are parallel by index: 0 is Sunday, 1 Monday and 2 Saturday. The stored
     * preference is the index, not the Calendar value.
     */
    private static final int[] DAYS = {R.id.ivSunday, R.id.ivMonday, R.id.ivSaturday};
    private static final int[] WEEK_STARTS = {java.util.Calendar.SUNDAY, java.util.Calendar.MONDAY, java.util.Calendar.SATURDAY};
    public final YearlyActivity activity;
    public final Dialog dialog;
    public final int kind;

    public WeekStartClickListener(YearlyActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind < 3) {
            for (int i = 0; i < DAYS.length; i++) {
                dialog.findViewById(DAYS[i]).setSelected(i == kind);
            }
            return;
        }
        for (int i = 0; i < DAYS.length; i++) {
            // With no icon selected, nothing is stored and the old start stays, but the dialog
            // still closes and the pages still redraw.
            if (dialog.findViewById(DAYS[i]).isSelected()) {
                activity.weekStartDay = i;
                PreferencesUtility.setWeekOfDay(activity, i);
                CalendarViewDelegate.mWeekStart = WEEK_STARTS[i];
            }
        }
        dialog.dismiss();
        activity.yearAdapter.notifyDataSetChanged();
    }
}
