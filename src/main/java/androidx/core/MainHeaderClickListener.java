/*
 * Handles header and control clicks for the month screen and the year screen. The constructor used
 * decides which, because onClick sends every instance with cdActivity set to yearClick. On the
 * month screen, kind 1 opens the no-ads screen and any other kind opens a month-and-year picker
 * whose OK moves the calendar.
 */
package androidx.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import gaj.calendar.R;
import gaj.calendar.activity.InAppSubscriptionActivity;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.MainActivityCD;
import gaj.calendar.activity.NewEventActivity;
import gaj.calendar.activity.SearchActivity;
import gaj.calendar.utils.PreferencesUtility;
import gaj.calendar.utils.Utils;

/**
 * Month screen clicks: 1 the no-ads button (InAppSubscriptionActivity); 2 the title, to jump to a month and year.
 * MainActivityCD's controls (cdActivity set): 0 add, 1 search, 2 today, 3 drawer, 4 back, 5 no-ads, 6 close drawer, 7 first day.
 */
public final class MainHeaderClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainHeaderClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Set only by the MainActivityCD constructor. It, not kind, selects the year-screen branch.
     */
    public MainActivityCD cdActivity;

    public MainHeaderClickListener(MainActivityCD activity, int kind) {
        this.activity = null;
        this.kind = kind;
        this.cdActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (cdActivity != null) {
            yearClick();
            return;
        }
        if (kind == 1) {
            activity.startActivity(new Intent(activity, InAppSubscriptionActivity.class));
            return;
        }
        // The month picker holds values 1–12, and setDisplayedValues needs one label per value: 12
        // here, with months[0] shown for value 1.
        NumberPicker month = new NumberPicker(activity);
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = Utils.getFullMonth(activity, i + 1);
        }
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setDisplayedValues(months);
        month.setValue(activity.selectedMonth);
        NumberPicker year = new NumberPicker(activity);
        year.setMinValue(Constant.MIN_YEAR);
        year.setMaxValue(Constant.MAX_YEAR);
        year.setValue(activity.selectedYear);
        LinearLayout pickers = new LinearLayout(activity);
        // Width 0 with weight 1 for each picker splits the row evenly; -2 is WRAP_CONTENT height.
        pickers.addView(month, new LinearLayout.LayoutParams(0, -2, 1f));
        pickers.addView(year, new LinearLayout.LayoutParams(0, -2, 1f));
        new AlertDialog.Builder(activity)
                .setView(pickers)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Values are read only on OK, so Cancel leaves the screen as it was. The day
                    // is cleared, so the chosen month opens without a selection.
                    activity.selectedMonth = month.getValue();
                    activity.selectedYear = year.getValue();
                    activity.selectedDay = null;
                    activity.refreshCalendarView();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void yearClick() {
        MainActivityCD cd = cdActivity;
        switch (kind) {
            case 0:
                // Add and search go through afterInterstitial, so the interstitial step runs
                // before the new screen opens.
                cd.afterInterstitial(() -> cd.startActivity(new Intent(cd, NewEventActivity.class)));
                return;
            case 1:
                cd.afterInterstitial(() -> cd.startActivity(new Intent(cd, SearchActivity.class)));
                return;
            case 2:
                cd.scrollToToday(true);
                return;
            case 3:
                // Kind 3 toggles the drawer: an open drawer closes with animation, and a closed
                // one opens.
                if (cd.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    cd.binding.drawerLayout.closeDrawer(GravityCompat.START, true);
                } else {
                    cd.binding.drawerLayout.openDrawer(GravityCompat.START);
                }
                return;
            case 4:
                // Back goes through the activity's own onBackPressed rather than finishing
                // directly.
                cd.onBackPressed();
                return;
            case 5:
                cd.startActivity(new Intent(cd, InAppSubscriptionActivity.class));
                return;
            case 6:
                cd.binding.drawerLayout.closeDrawer(GravityCompat.START, true);
                return;
            // Kind 7 and any other unlisted kind land here.
            default:
                // Marks the stored first day (0 Sunday, 1 Monday, 2 Saturday); OK stores the marked one and redraws.
                cd.binding.drawerLayout.closeDrawer(GravityCompat.START, true);
                // Unlike the month screen's dialog, this one keeps the default background and
                // width and stays cancelable.
                Dialog dialog = new Dialog(cd);
                dialog.setContentView(R.layout.dialog_first_day_of_the_week);
                int[] days = {R.id.ivSunday, R.id.ivMonday, R.id.ivSaturday};
                for (int i = 0; i < days.length; i++) {
                    View day = dialog.findViewById(days[i]);
                    // i == weekStart marks the stored choice; an out-of-range weekStart marks
                    // nothing.
                    day.setSelected(i == cd.weekStart);
                    day.setOnClickListener(v -> {
                        // Views are found again by id on each tap, so the tapped id stays selected
                        // and the other two clear.
                        for (int id : days) {
                            dialog.findViewById(id).setSelected(id == v.getId());
                        }
                    });
                }
                dialog.findViewById(R.id.actionCancel).setOnClickListener(v -> dialog.dismiss());
                dialog.findViewById(R.id.actionOk).setOnClickListener(v -> {
                    for (int i = 0; i < days.length; i++) {
                        if (dialog.findViewById(days[i]).isSelected()) {
                            // Only the preference is written here; cd.weekStart and mWeekStart are
                            // left as they are, and the screen is recreated after dismiss.
                            PreferencesUtility.setWeekOfDay(cd, i);
                        }
                    }
                    dialog.dismiss();
                    cd.recreate();
                });
                dialog.show();
        }
    }
}
