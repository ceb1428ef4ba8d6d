package androidx.core;

import androidx.core.view.GravityCompat;

import gaj.calendar.activity.MainActivity;

/** Closes the month screen's drawer once the permission screen (0) or the overlay screen (1) is up. */
public final class CloseDrawerRunnable implements Runnable {
    public final MainActivity a;
    public final int b;

    public CloseDrawerRunnable(MainActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void run() {
        a.binding.d.closeDrawer(GravityCompat.START, false);
    }
}
