package androidx.core;

import android.content.Intent;

import gaj.calendar.activity.NewEventActivity;
import gaj.calendar.activity.SearchActivity;
import gaj.calendar.activity.YearlyActivity;

/** Year screen steps after the interstitial: 0 a new event, 1 search, 2 back (to the month screen at the task root). */
public final class YearlyAction implements Action {
    public final int a;
    public final YearlyActivity b;

    public YearlyAction(int kind, YearlyActivity activity) {
        this.a = kind;
        this.b = activity;
    }

    @Override
    public void b() {
        if (a == 0) {
            b.startActivity(new Intent(b, NewEventActivity.class));
        } else if (a == 1) {
            b.startActivity(new Intent(b, SearchActivity.class));
        } else {
            YearlyActivity.goBackToMain(b);
        }
    }
}
