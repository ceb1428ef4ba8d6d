/*
 * Handles the result of a native ad load. When invoked with true it has AdsHelper show the ad in
 * the container with the given layout; otherwise it hides the container.
 */
package androidx.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Waits for the native ad that is loading, then shows it in the container, or hides the container. */
public final class PendingNativeAdCallback implements Function1<Object, Unit> {
    public final Activity activity;
    public final ViewGroup container;
    public final int layout;
    public final int kind;

    public PendingNativeAdCallback(Activity activity, ViewGroup container, int layout, int kind) {
        this.activity = activity;
        this.container = container;
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object loaded) {
        // Boolean.TRUE.equals treats null and any non-Boolean as not loaded, so only an explicit
        // true shows the ad. NativePreloadAdListener passes false on failure.
        if (Boolean.TRUE.equals(loaded)) {
            AdsHelper.showNativeAd(activity, container, layout);
        } else {
            container.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
