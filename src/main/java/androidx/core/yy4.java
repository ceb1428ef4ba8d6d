package androidx.core;

import gaj.calendar.activity.MainActivityCD;
import gaj.calendar.activity.YearlyActivity;

/**
 * After the smooth scroll to today's year on a year screen: settles on that year and restarts the
 * screen's refresh timer (e).
 */
public final class yy4 implements Runnable {
    public final z4 a;
    public final int b;
    public final ti0 c;
    public final int d;
    public final Runnable e;

    public yy4(YearlyActivity activity, int index, ti0 today, int firstVisible) {
        this(activity.binding, index, today, firstVisible, activity::restartRefreshTimer);
    }

    public yy4(MainActivityCD activity, int index, ti0 today, int firstVisible) {
        this(activity.binding, index, today, firstVisible, activity::postScrollRunnable);
    }

    private yy4(z4 binding, int index, ti0 today, int firstVisible, Runnable restartTimer) {
        this.a = binding;
        this.b = index;
        this.c = today;
        this.d = firstVisible;
        this.e = restartTimer;
    }

    @Override
    public void run() {
        if (b >= 0) {
            a.k.scrollToPosition(b);
        }
        e.run();
    }
}
