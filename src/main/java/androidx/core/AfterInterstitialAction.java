package androidx.core;

import android.app.Activity;

/** Merged lambdas by kind: 6 goes on after the interstitial step of BaseAdActivity.d0. */
public final class AfterInterstitialAction implements Action {
    public final Activity a;
    public final int b;
    public final Object c;

    public AfterInterstitialAction(Activity activity, int kind, Object callback) {
        this.a = activity;
        this.b = kind;
        this.c = callback;
    }

    @Override
    public void b() {
        if (b == 6) {
            ((Action) c).b();
        }
    }
}
