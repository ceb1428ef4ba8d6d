package androidx.core;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;

/**
 * Merged lambdas by kind: 8 opens the task editor (request 11) once the interstitial step is over;
 * 9 keeps the native ad that came for later screens (n6.k) and hands it to whoever waits for it.
 */
public final class cc0 implements qm1, NativeAd.OnNativeAdLoadedListener {
    public final Activity a;
    public final int b;
    public final Object c;

    public cc0(Activity activity, int kind, Object argument) {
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
        n6.k = ad;
        n6.f.set(false);
        Function1 waiting = n6.h;
        n6.h = null;
        if (waiting != null) {
            waiting.invoke(true);
        }
    }
}
