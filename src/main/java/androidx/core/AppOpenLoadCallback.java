package androidx.core;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Hands the result of an app-open ad load to its gd: the ad, or none when it failed. */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenLoadResult a;
    public final int b;
    public final Context c;

    public AppOpenLoadCallback(AppOpenLoadResult callback, int kind, Context context) {
        this.a = callback;
        this.b = kind;
        this.c = context;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        a.a(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        a.a(null);
    }
}
