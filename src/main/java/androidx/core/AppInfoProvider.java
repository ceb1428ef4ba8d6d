/*
 * Returns the app's ApplicationInfo, resolving a fresh Context from the injected provider on every
 * call instead of caching it.
 */
package androidx.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class AppInfoProvider implements AppInfoSource {
    public final ContextProvider provider;

    public AppInfoProvider(ContextInstanceProvider contextProvider) {
        this.provider = contextProvider;
    }

    @Override
    public final ApplicationInfo getAppInfo() {
        ApplicationInfo applicationInfo = ((Context) this.provider.get()).getApplicationInfo();
        // The value is checked against null before it reaches callers.
        Preconditions.checkNotNull(applicationInfo);
        return applicationInfo;
    }
}
