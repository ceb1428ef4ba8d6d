package androidx.core;

import gaj.calendar.activity.MainActivityCD;
import gaj.calendar.activity.YearlyActivity;

/**
 * After the smooth scroll to today's year on a year screen: settles on that year and restarts the
 * screen's refresh timer (e).
 */
public final class YearSettleRunnable implements Runnable {
    public final ActivityYearlyBinding a;
    public final int b;
    public final CalendarDateItem c;
    public final int d;
    public final Runnable e;

    public YearSettleRunnable(YearlyActivity activity, int index, CalendarDateItem today, int firstVisible) {
        this(activity.binding, index, today, firstVisible, activity::restartRefreshTimer);
    }

    public YearSettleRunnable(MainActivityCD activity, int index, CalendarDateItem today, int firstVisible) {
        this(activity.binding, index, today, firstVisible, activity::postScrollRunnable);
    }

    private YearSettleRunnable(ActivityYearlyBinding binding, int index, CalendarDateItem today, int firstVisible, Runnable restartTimer) {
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
