/*
 * Handles a failed ad load: it ends the shared preload state in AdsHelper and tells any waiting
 * caller that no ad is coming.
 */
package androidx.core;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.functions.Function1;

/** The end of the month screen's native-ad preload when no ad came: the next screens load their own. */
public final class NativePreloadAdListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdsHelper.nativeLoading.set(false);
        // The waiter is taken and cleared before it runs. It is invoked at most once, and a later
        // load starts with no stale waiter.
        Function1 waiting = AdsHelper.pendingNative;
        AdsHelper.pendingNative = null;
        if (waiting != null) {
            waiting.invoke(false);
        }
    }
}
