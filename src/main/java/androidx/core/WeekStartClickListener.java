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
    private static final int[] DAYS = {R.id.ivSunday, R.id.ivMonday, R.id.ivSaturday};
    private static final int[] WEEK_STARTS = {java.util.Calendar.SUNDAY, java.util.Calendar.MONDAY, java.util.Calendar.SATURDAY};
    public final YearlyActivity a;
    public final Dialog b;
    public final int c;

    public WeekStartClickListener(YearlyActivity activity, Dialog dialog, int kind) {
        this.a = activity;
        this.b = dialog;
        this.c = kind;
    }

    @Override
    public void onClick(View view) {
        if (c < 3) {
            for (int i = 0; i < DAYS.length; i++) {
                b.findViewById(DAYS[i]).setSelected(i == c);
            }
            return;
        }
        for (int i = 0; i < DAYS.length; i++) {
            if (b.findViewById(DAYS[i]).isSelected()) {
                a.weekStartDay = i;
                PreferencesUtility.setWeekOfDay(a, i);
                CalendarViewDelegate.mWeekStart = WEEK_STARTS[i];
            }
        }
        b.dismiss();
        a.yearAdapter.notifyDataSetChanged();
    }
}
