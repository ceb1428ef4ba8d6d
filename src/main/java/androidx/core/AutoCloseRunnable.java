package androidx.core;

import android.app.Activity;

/** The after-call screen's auto-close (kind 1): closes the screen. */
public final class AutoCloseRunnable implements Runnable {
    public final int a;
    public final Activity b;

    public AutoCloseRunnable(int kind, Activity activity) {
        this.a = kind;
        this.b = activity;
    }

    @Override
    public void run() {
        b.finish();
    }
}
