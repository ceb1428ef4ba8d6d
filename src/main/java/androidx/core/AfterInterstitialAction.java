/*
 * Runs the stored callback for kind 6 when the interstitial step started by
 * BaseAdActivity.runAfterSave ends.
 */
package androidx.core;

import android.app.Activity;

/** Merged lambdas by kind: 6 goes on after the interstitial step of BaseAdActivity.runAfterSave. */
public final class AfterInterstitialAction implements Action {
    public final Activity activity;
    public final int kind;
    public final Object callback;

    public AfterInterstitialAction(Activity activity, int kind, Object callback) {
        this.activity = activity;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void perform() {
        // Any other kind does nothing; for kind 6 the callback must be an Action, or the cast
        // throws.
        if (kind == 6) {
            ((Action) callback).perform();
        }
    }
}
