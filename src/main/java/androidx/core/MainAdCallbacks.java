/*
 * One class serves two callbacks, chosen by kind. perform starts the Intent in argument for
 * request 11. onNativeAdLoaded stores the ad in AdsHelper's shared static state and wakes any
 * waiter.
 */
package androidx.core;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;

/**
 * Merged lambdas by kind: 8 opens the task editor (request 11) once the interstitial step is over;
 * 9 keeps the native ad that came for later screens (AdsHelper.nativeAd) and hands it to whoever waits for it.
 */
public final class MainAdCallbacks implements Action, NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final int kind;
    public final Object argument;

    public MainAdCallbacks(Activity activity, int kind, Object argument) {
        this.activity = activity;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void perform() {
        // argument must be an Intent for perform; any other object fails the cast.
        activity.startActivityForResult((Intent) argument, 11);
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The ad is stored and the loading flag cleared before the waiter is called, so it can
        // read nativeAd at once. pendingNative is cleared before invoke, so a waiter that
        // registers again during invoke is kept.
        AdsHelper.nativeAd = ad;
        AdsHelper.nativeLoading.set(false);
        Function1 waiting = AdsHelper.pendingNative;
        AdsHelper.pendingNative = null;
        if (waiting != null) {
            waiting.invoke(true);
        }
    }
}
