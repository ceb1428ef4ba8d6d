package androidx.core;

import gaj.calendar.activity.MainActivityCD;
import gaj.calendar.activity.YearlyActivity;

/** Scrolls a year screen's year list (either screen's z4) to a year (kind 2). */
public final class x86 implements Runnable {
    public final z4 a;
    public final int b;
    public final int c;
    public final int d;

    public x86(YearlyActivity activity, int index, int month, int kind) {
        this(activity.binding, index, month, kind);
    }

    public x86(MainActivityCD activity, int index, int month, int kind) {
        this(activity.binding, index, month, kind);
    }

    private x86(z4 binding, int index, int month, int kind) {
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
