package androidx.core;

import android.app.Activity;

/** Merged lambdas by kind: 6 goes on after the interstitial step of zl.d0. */
public final class dc0 implements qm1 {
    public final Activity a;
    public final int b;
    public final Object c;

    public dc0(Activity activity, int kind, Object callback) {
        this.a = activity;
        this.b = kind;
        this.c = callback;
    }

    @Override
    public void b() {
        if (b == 6) {
            ((qm1) c).b();
        }
    }
}
