package androidx.core;

import gaj.calendar.activity.MainActivityCD;

/** Smoothly scrolls MainActivityCD's year list to a year (kind 2). */
public final class k86 implements Runnable {
    public final MainActivityCD a;
    public final int b;
    public final int c;
    public final int d;

    public k86(MainActivityCD activity, int index, int month, int kind) {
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
