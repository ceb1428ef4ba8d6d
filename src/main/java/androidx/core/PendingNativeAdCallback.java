package androidx.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Waits for the native ad that is loading, then shows it in the container, or hides the container. */
public final class PendingNativeAdCallback implements Function1<Object, Unit> {
    public final Activity a;
    public final ViewGroup b;
    public final int c;
    public final int d;

    public PendingNativeAdCallback(Activity activity, ViewGroup container, int layout, int kind) {
        this.a = activity;
        this.b = container;
        this.c = layout;
        this.d = kind;
    }

    @Override
    public Unit invoke(Object loaded) {
        if (Boolean.TRUE.equals(loaded)) {
            AdsHelper.j(a, b, c);
        } else {
            b.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
