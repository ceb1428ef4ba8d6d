package androidx.core;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;

/**
 * Merged lambdas by kind: 8 opens the task editor (request 11) once the interstitial step is over;
 * 9 keeps the native ad that came for later screens (AdsHelper.k) and hands it to whoever waits for it.
 */
public final class MainAdCallbacks implements Action, NativeAd.OnNativeAdLoadedListener {
    public final Activity a;
    public final int b;
    public final Object c;

    public MainAdCallbacks(Activity activity, int kind, Object argument) {
        this.a = activity;
        this.b = kind;
        this.c = argument;
    }

    @Override
    public void b() {
        a.startActivityForResult((Intent) c, 11);
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AdsHelper.k = ad;
        AdsHelper.f.set(false);
        Function1 waiting = AdsHelper.h;
        AdsHelper.h = null;
        if (waiting != null) {
            waiting.invoke(true);
        }
    }
}
