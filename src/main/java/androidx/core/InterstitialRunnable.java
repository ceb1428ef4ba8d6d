package androidx.core;

import android.app.Activity;

/** Runs the step after an interstitial (kind 1). */
public final class InterstitialRunnable implements Runnable {
    public final Activity a;
    public final Action b;
    public final int c;

    public InterstitialRunnable(Activity activity, Action next, int kind) {
        this.a = activity;
        this.b = next;
        this.c = kind;
    }

    @Override
    public void run() {
        AdsHelper.k(a, b);
    }
}
