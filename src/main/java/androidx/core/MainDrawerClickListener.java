/*
 * Opens or closes the month screen's drawer by kind. Kind 3 also builds a first-day-of-week dialog
 * whose three icons act as one choice. OK writes that choice to the activity, the preferences and
 * the calendar's static week start, then redraws.
 */
package androidx.core;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;

import gaj.calendar.R;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.calendarview.CalendarViewDelegate;
import gaj.calendar.utils.PreferencesUtility;

/**
 * Month screen clicks: 0 opens the drawer; 2 (the drawer's month item) closes it; 3 asks for the first
 * day of the week (0 Sunday, 1 Monday, 2 Saturday) and redraws the month with it.
 */
public final class MainDrawerClickListener implements View.OnClickListener {
    /** java.util.Calendar's Sunday, Monday and Saturday for the stored choices 0, 1 and 2. */
    private static final int[] WEEK_STARTS = {java.util.Calendar.SUNDAY, java.util.Calendar.MONDAY, java.util.Calendar.SATURDAY};
    public final MainActivity activity;
    public final int kind;

    public MainDrawerClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 opens the drawer and returns without reaching the close below.
        if (kind == 0) {
            activity.binding.rootLayout.openDrawer(GravityCompat.START);
            return;
        }
        activity.binding.rootLayout.closeDrawer(GravityCompat.START);
        // Any kind other than 0 and 3 only closes the drawer.
        if (kind != 3) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_first_day_of_the_week);
        // Not cancelable: back and outside taps do nothing, so only Cancel or OK close the dialog.
        dialog.setCancelable(false);
        View[] days = {dialog.findViewById(R.id.ivSunday), dialog.findViewById(R.id.ivMonday), dialog.findViewById(R.id.ivSaturday)};
        // An out-of-range weekStart leaves no icon selected.
        if (activity.weekStart >= 0 && activity.weekStart < days.length) {
            days[activity.weekStart].setSelected(true);
        }
        for (View day : days) {
            // Tapping one icon selects it and deselects the other two, so at most one is marked.
            day.setOnClickListener(v -> {
                for (View other : days) {
                    other.setSelected(other == v);
                }
            });
        }
        dialog.findViewById(R.id.actionCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.actionOk).setOnClickListener(v -> {
            // If no icon is marked, OK changes nothing but still dismisses the dialog and redraws.
            for (int i = 0; i < days.length; i++) {
                if (days[i].isSelected()) {
                    activity.weekStart = i;
                    PreferencesUtility.setWeekOfDay(activity, i);
                    // The index maps through WEEK_STARTS: choice 2 stores 2 in the activity and
                    // preferences but sets mWeekStart to Saturday, 7.
                    CalendarViewDelegate.mWeekStart = WEEK_STARTS[i];
                }
            }
            dialog.dismiss();
            activity.refreshCalendarView();
        });
        dialog.show();
        // The width is set after show, so it applies to the window as shown: full width, height
        // fitting the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
