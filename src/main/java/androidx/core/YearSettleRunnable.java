/*
 * A Runnable run after the smooth scroll to today's year: it jumps the year list straight to that
 * position and then runs the screen's follow-up step. Each public constructor picks that step as a
 * method reference on its activity: restartRefreshTimer on the year screen, postScrollRunnable on
 * the main one.
 */
package androidx.core;

import gaj.calendar.activity.MainActivityCD;
import gaj.calendar.activity.YearlyActivity;

/**
 * After the smooth scroll to today's year on a year screen: settles on that year and restarts the
 * screen's refresh timer (restartTimer).
 */
public final class YearSettleRunnable implements Runnable {
    public final ActivityYearlyBinding binding;
    public final int index;
    public final CalendarDateItem today;
    public final int firstVisible;
    public final Runnable restartTimer;

    public YearSettleRunnable(YearlyActivity activity, int index, CalendarDateItem today, int firstVisible) {
        this(activity.binding, index, today, firstVisible, activity::restartRefreshTimer);
    }

    public YearSettleRunnable(MainActivityCD activity, int index, CalendarDateItem today, int firstVisible) {
        this(activity.binding, index, today, firstVisible, activity::postScrollRunnable);
    }

    private YearSettleRunnable(ActivityYearlyBinding binding, int index, CalendarDateItem today, int firstVisible, Runnable restartTimer) {
        this.binding = binding;
        this.index = index;
        this.today = today;
        this.firstVisible = firstVisible;
        this.restartTimer = restartTimer;
    }

    @Override
    public void run() {
        if (index >= 0) {
            binding.yearListView.scrollToPosition(index);
        }
        // The follow-up runs even when index is negative, so the timer restarts whether or not the
        // list moved.
        restartTimer.run();
    }
}
