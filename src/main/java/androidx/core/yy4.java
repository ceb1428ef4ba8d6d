package androidx.core;

import gaj.calendar.activity.YearlyActivity;

/** After the smooth scroll to today's year: settles on that year and restarts the refresh timer. */
public final class yy4 implements Runnable {
    public final YearlyActivity a;
    public final int b;
    public final ti0 c;
    public final int d;

    public yy4(YearlyActivity activity, int index, ti0 today, int firstVisible) {
        this.a = activity;
        this.b = index;
        this.c = today;
        this.d = firstVisible;
    }

    @Override
    public void run() {
        if (b >= 0) {
            a.binding.k.scrollToPosition(b);
        }
        a.restartRefreshTimer();
    }
}
