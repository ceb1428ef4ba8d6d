/*
 * Stores a finished app-open load in the AppOpenManager slot that kind selects and clears that
 * slot's loading flag.
 */
package androidx.core;

import com.google.android.gms.ads.appopen.AppOpenAd;

import plugin.adsdk.service.AppOpenManager;

/** The end of an app-open ad load: 0 for the default loader, 1 for the target screen's loader. */
public final class AppOpenLoadResult {
    public final AppOpenManager manager;
    public final int kind;

    public AppOpenLoadResult(AppOpenManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void a(AppOpenAd ad) {
        // Any kind other than 0 writes the target slot; a null ad from a failed load empties the
        // slot and still ends its loading state.
        if (kind == 0) {
            manager.defaultAdLoader = ad;
            manager.isDefaultLoading.set(false);
        } else {
            manager.targetAdLoader = ad;
            manager.isTargetLoading.set(false);
        }
    }
}
