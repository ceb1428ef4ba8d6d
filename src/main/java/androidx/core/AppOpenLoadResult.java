package androidx.core;

import com.google.android.gms.ads.appopen.AppOpenAd;

import plugin.adsdk.service.AppOpenManager;

/** The end of an app-open ad load: 0 for the default loader, 1 for the target screen's loader. */
public final class AppOpenLoadResult {
    public final AppOpenManager a;
    public final int b;

    public AppOpenLoadResult(AppOpenManager manager, int kind) {
        this.a = manager;
        this.b = kind;
    }

    public void a(AppOpenAd ad) {
        if (b == 0) {
            a.defaultAdLoader = ad;
            a.isDefaultLoading.set(false);
        } else {
            a.targetAdLoader = ad;
            a.isTargetLoading.set(false);
        }
    }
}
