package androidx.core;

import gaj.calendar.activity.MainActivityCD;
import gaj.calendar.activity.YearlyActivity;

/** Scrolls a year screen's year list (either screen's ActivityYearlyBinding) to a year (kind 2). */
public final class YearScrollRunnable implements Runnable {
    public final ActivityYearlyBinding a;
    public final int b;
    public final int c;
    public final int d;

    public YearScrollRunnable(YearlyActivity activity, int index, int month, int kind) {
        this(activity.binding, index, month, kind);
    }

    public YearScrollRunnable(MainActivityCD activity, int index, int month, int kind) {
        this(activity.binding, index, month, kind);
    }

    private YearScrollRunnable(ActivityYearlyBinding binding, int index, int month, int kind) {
        this.a = binding;
        this.b = index;
        this.c = month;
        this.d = kind;
    }

    @Override
    public void run() {
        if (b >= 0) {
            a.k.smoothScrollToPosition(b);
        }
    }
}
