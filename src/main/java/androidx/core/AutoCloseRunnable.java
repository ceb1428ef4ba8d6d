/*
 * Finishes the held activity whenever it runs, so posting it with a delay closes the screen after
 * that delay.
 */
package androidx.core;

import android.app.Activity;

/** The after-call screen's auto-close (kind 1): closes the screen. */
public final class AutoCloseRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public AutoCloseRunnable(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
