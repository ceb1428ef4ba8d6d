package androidx.core;

import com.google.android.gms.ads.FullScreenContentCallback;

import plugin.adsdk.service.AppOpenManager;

/** Marks an app-open ad as showing, and runs the task once it is closed. */
public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final Runnable a;

    public AppOpenFullScreenCallback(Runnable afterDismiss) {
        this.a = afterDismiss;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.adShowInProgress = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        a.run();
    }
}
