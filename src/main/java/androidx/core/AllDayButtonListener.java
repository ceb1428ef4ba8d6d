package androidx.core;

import android.content.DialogInterface;

import gaj.calendar.activity.NewEventActivity;

/** The time picker's "All day" button (kind 4): turns the all-day switch on. */
public final class AllDayButtonListener implements DialogInterface.OnClickListener {
    public final int a;
    public final NewEventActivity b;

    public AllDayButtonListener(int kind, NewEventActivity activity) {
        this.a = kind;
        this.b = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        b.binding.e.setChecked(true);
    }
}
