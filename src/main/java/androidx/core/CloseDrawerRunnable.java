/*
 * run shuts the start-edge drawer of the activity's root layout straight away, since the animate
 * flag is false.
 */
package androidx.core;

import androidx.core.view.GravityCompat;

import gaj.calendar.activity.MainActivity;

/** Closes the month screen's drawer once the permission screen (0) or the overlay screen (1) is up. */
public final class CloseDrawerRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public CloseDrawerRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.binding.rootLayout.closeDrawer(GravityCompat.START, false);
    }
}
