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
 * MainActivityCD's controls (e set): 0 add, 1 search, 2 today, 3 drawer, 4 back, 5 no-ads, 6 close drawer, 7 first day.
 */
public final class MainHeaderClickListener implements View.OnClickListener {
    public final MainActivity a;
    public final int b;

    public MainHeaderClickListener(MainActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    public MainActivityCD e;

    public MainHeaderClickListener(MainActivityCD activity, int kind) {
        this.a = null;
        this.b = kind;
        this.e = activity;
    }

    @Override
    public void onClick(View view) {
        if (e != null) {
            yearClick();
            return;
        }
        if (b == 1) {
            a.startActivity(new Intent(a, InAppSubscriptionActivity.class));
            return;
        }
        NumberPicker month = new NumberPicker(a);
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = Utils.getFullMonth(a, i + 1);
        }
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setDisplayedValues(months);
        month.setValue(a.selectedMonth);
        NumberPicker year = new NumberPicker(a);
        year.setMinValue(Constant.g);
        year.setMaxValue(Constant.h);
        year.setValue(a.selectedYear);
        LinearLayout pickers = new LinearLayout(a);
        pickers.addView(month, new LinearLayout.LayoutParams(0, -2, 1f));
        pickers.addView(year, new LinearLayout.LayoutParams(0, -2, 1f));
        new AlertDialog.Builder(a)
                .setView(pickers)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    a.selectedMonth = month.getValue();
                    a.selectedYear = year.getValue();
                    a.selectedDay = null;
                    a.refreshCalendarView();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void yearClick() {
        MainActivityCD cd = e;
        switch (b) {
            case 0:
                cd.R(() -> cd.startActivity(new Intent(cd, NewEventActivity.class)));
                return;
            case 1:
                cd.R(() -> cd.startActivity(new Intent(cd, SearchActivity.class)));
                return;
            case 2:
                cd.scrollToToday(true);
                return;
            case 3:
                if (cd.binding.b.isDrawerOpen(GravityCompat.START)) {
                    cd.binding.b.closeDrawer(GravityCompat.START, true);
                } else {
                    cd.binding.b.openDrawer(GravityCompat.START);
                }
                return;
            case 4:
                cd.onBackPressed();
                return;
            case 5:
                cd.startActivity(new Intent(cd, InAppSubscriptionActivity.class));
                return;
            case 6:
                cd.binding.b.closeDrawer(GravityCompat.START, true);
                return;
            default:
                // Marks the stored first day (0 Sunday, 1 Monday, 2 Saturday); OK stores the marked one and redraws.
                cd.binding.b.closeDrawer(GravityCompat.START, true);
                Dialog dialog = new Dialog(cd);
                dialog.setContentView(R.layout.dialog_first_day_of_the_week);
                int[] days = {R.id.ivSunday, R.id.ivMonday, R.id.ivSaturday};
                for (int i = 0; i < days.length; i++) {
                    View day = dialog.findViewById(days[i]);
                    day.setSelected(i == cd.weekStart);
                    day.setOnClickListener(v -> {
                        for (int id : days) {
                            dialog.findViewById(id).setSelected(id == v.getId());
                        }
                    });
                }
                dialog.findViewById(R.id.actionCancel).setOnClickListener(v -> dialog.dismiss());
                dialog.findViewById(R.id.actionOk).setOnClickListener(v -> {
                    for (int i = 0; i < days.length; i++) {
                        if (dialog.findViewById(days[i]).isSelected()) {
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
