package androidx.core;

import android.app.Activity;

/** Runs the step after an interstitial (kind 1). */
public final class c6 implements Runnable {
    public final Activity a;
    public final qm1 b;
    public final int c;

    public c6(Activity activity, qm1 next, int kind) {
        this.a = activity;
        this.b = next;
        this.c = kind;
    }

    @Override
    public void run() {
        n6.k(a, b);
    }
}
