/*
 * Connects the Google Mobile Ads app-open load callback to AppOpenLoadResult. Success passes the
 * loaded ad and any failure passes null, so the result holder has one path for both.
 */
package androidx.core;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Hands the result of an app-open ad load to its gd: the ad, or none when it failed. */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenLoadResult callback;
    public final int kind;
    public final Context context;

    public AppOpenLoadCallback(AppOpenLoadResult callback, int kind, Context context) {
        this.callback = callback;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        callback.a(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The error itself is dropped; null still reaches the holder, which ends the loading state
        // as it does on success.
        callback.a(null);
    }
}
