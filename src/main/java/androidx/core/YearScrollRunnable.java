/*
 * A Runnable that smoothly scrolls a year screen's year list to a given position. The two public
 * constructors take the binding from either screen, so both screens share this one scrolling step.
 */
package androidx.core;

import gaj.calendar.activity.MainActivityCD;
import gaj.calendar.activity.YearlyActivity;

/** Scrolls a year screen's year list (either screen's ActivityYearlyBinding) to a year (kind 2). */
public final class YearScrollRunnable implements Runnable {
    public final ActivityYearlyBinding binding;
    public final int index;
    public final int month;
    public final int kind;

    public YearScrollRunnable(YearlyActivity activity, int index, int month, int kind) {
        this(activity.binding, index, month, kind);
    }

    public YearScrollRunnable(MainActivityCD activity, int index, int month, int kind) {
        this(activity.binding, index, month, kind);
    }

    private YearScrollRunnable(ActivityYearlyBinding binding, int index, int month, int kind) {
        this.binding = binding;
        this.index = index;
        this.month = month;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A negative index means there is no matching year, so the list stays where it is;
        // smoothScrollToPosition animates the move rather than jumping.
        if (index >= 0) {
            binding.yearListView.smoothScrollToPosition(index);
        }
    }
}
