/*
 * When run, passes the stored activity and next action to AdsHelper.showInterstitial, so the
 * interstitial and the step after it can be scheduled as a plain Runnable.
 */
package androidx.core;

import android.app.Activity;

/** Runs the step after an interstitial (kind 1). */
public final class InterstitialRunnable implements Runnable {
    public final Activity activity;
    public final Action next;
    public final int kind;

    public InterstitialRunnable(Activity activity, Action next, int kind) {
        this.activity = activity;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdsHelper.showInterstitial(activity, next);
    }
}
