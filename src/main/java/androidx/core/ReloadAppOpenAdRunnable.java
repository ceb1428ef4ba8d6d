package androidx.core;

import android.app.Activity;

import plugin.adsdk.service.AppOpenManager;

/** After an app-open ad closed: drops it and loads the next one (0 default loader, 1 target loader). */
public final class ReloadAppOpenAdRunnable implements Runnable {
    public final AppOpenManager a;
    public final Activity b;
    public final int c;

    public ReloadAppOpenAdRunnable(AppOpenManager manager, Activity activity, int kind) {
        this.a = manager;
        this.b = activity;
        this.c = kind;
    }

    @Override
    public void run() {
        AppOpenManager.adShowInProgress = false;
        if (c == 0) {
            a.defaultAdLoader = null;
            a.loadDefaultAd(b);
        } else {
            a.targetAdLoader = null;
            a.loadTargetAd(b);
        }
    }
}
