/*
 * Carries out the year screen's pending step once the interstitial is done. kind picks a screen to
 * start from the activity, and every kind other than 0 and 1 goes back through
 * YearlyActivity.goBackToMain.
 */
package androidx.core;

import android.content.Intent;

import gaj.calendar.activity.NewEventActivity;
import gaj.calendar.activity.SearchActivity;
import gaj.calendar.activity.YearlyActivity;

/** Year screen steps after the interstitial: 0 a new event, 1 search, 2 back (to the month screen at the task root). */
public final class YearlyAction implements Action {
    public final int kind;
    public final YearlyActivity activity;

    public YearlyAction(int kind, YearlyActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void perform() {
        if (kind == 0) {
            activity.startActivity(new Intent(activity, NewEventActivity.class));
        } else if (kind == 1) {
            activity.startActivity(new Intent(activity, SearchActivity.class));
        } else {
            YearlyActivity.goBackToMain(activity);
        }
    }
}
