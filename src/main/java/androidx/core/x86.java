package androidx.core;

import gaj.calendar.activity.YearlyActivity;

/** Scrolls the year list to a year (kind 2). */
public final class x86 implements Runnable {
    public final YearlyActivity a;
    public final int b;
    public final int c;
    public final int d;

    public x86(YearlyActivity activity, int index, int month, int kind) {
        this.a = activity;
        this.b = index;
        this.c = month;
        this.d = kind;
    }

    @Override
    public void run() {
        if (b >= 0) {
            a.binding.k.smoothScrollToPosition(b);
        }
    }
}
