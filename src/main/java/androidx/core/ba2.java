package androidx.core;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import gaj.calendar.activity.InAppSubscriptionActivity;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.utils.Utils;

/** Month screen clicks: 1 the no-ads button (InAppSubscriptionActivity); 2 the title, to jump to a month and year. */
public final class ba2 implements View.OnClickListener {
    public final MainActivity a;
    public final int b;

    public ba2(MainActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void onClick(View view) {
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
        year.setMinValue(c90.g);
        year.setMaxValue(c90.h);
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
}
