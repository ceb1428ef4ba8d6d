/*
 * Full-screen callback for an app-open ad: it raises the shared AppOpenManager.adShowInProgress
 * flag when the ad appears and runs afterDismiss when the user closes it.
 */
package androidx.core;

import com.google.android.gms.ads.FullScreenContentCallback;

import plugin.adsdk.service.AppOpenManager;

/** Marks an app-open ad as showing, and runs the task once it is closed. */
public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final Runnable afterDismiss;

    public AppOpenFullScreenCallback(Runnable afterDismiss) {
        this.afterDismiss = afterDismiss;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.adShowInProgress = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Runs only on dismissal, because no failure callback is overridden.
        afterDismiss.run();
    }
}
