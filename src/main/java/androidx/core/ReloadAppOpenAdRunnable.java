/*
 * Runs after an app-open ad is dismissed. It clears the static adShowInProgress flag, discards the
 * used loader and starts a fresh load. Kind 0 uses the default loader and any other kind uses the
 * target loader.
 */
package androidx.core;

import android.app.Activity;

import plugin.adsdk.service.AppOpenManager;

/** After an app-open ad closed: drops it and loads the next one (0 default loader, 1 target loader). */
public final class ReloadAppOpenAdRunnable implements Runnable {
    public final AppOpenManager manager;
    public final Activity activity;
    public final int kind;

    public ReloadAppOpenAdRunnable(AppOpenManager manager, Activity activity, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppOpenManager.adShowInProgress = false;
        if (kind == 0) {
            // Nulled before loading, so loadDefaultAd starts without the old loader.
            manager.defaultAdLoader = null;
            manager.loadDefaultAd(activity);
        } else {
            manager.targetAdLoader = null;
            manager.loadTargetAd(activity);
        }
    }
}
