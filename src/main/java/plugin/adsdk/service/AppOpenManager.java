/*
 * Shows AdMob app-open ads when the app process returns to the foreground. The constructor
 * registers one instance for per-activity callbacks, which keep a weak reference to the latest
 * created, started or resumed activity, and with ProcessLifecycleOwner, whose ON_START event
 * drives onStateChanged. There are two ad slots. One is for the activity whose component name
 * equals targetActivityName and is gated by AdModel.isFlagEnabledC. The other, the default slot,
 * serves every other activity. Each slot loads only when it holds no ad, the unit id is non-empty,
 * the network is connected and its AtomicBoolean shows no load in flight. The static fields are
 * shared with code outside this class, such as AdsHelper.
 */
package plugin.adsdk.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.AdModelInitializer;
import androidx.core.AdsHelper;
import androidx.core.AppOpenFullScreenCallback;
import androidx.core.AppOpenLoadCallback;
import androidx.core.AppOpenLoadResult;
import androidx.core.ConnectivityObserverInitializer;
import androidx.core.ReloadAppOpenAdRunnable;
import androidx.core.StringDecryptor;
import androidx.core.StringTable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import plugin.adsdk.extras.NetworkConnectivityObserver;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    /**
     * Holds ComponentName.toString() strings; an activity in this set never gets an app-open ad
     * shown or loaded on start.
     */
    public static final HashSet excludedActivities;
    /**
     * While true, both branches of onStateChanged skip show() and the loaded ad stays in its slot
     * for a later start.
     */
    public static boolean adShowInProgress;
    /**
     * Compared for equality with ComponentName.toString(), so it must use that exact form, for
     * example ComponentInfo{package/class}. The empty default matches no activity.
     */
    public static String targetActivityName;
    /** Raised while the app sends the user to a settings screen, so no app-open ad covers the way back. */
    public static boolean flag;
    public static boolean isShowingAd;
    /** Loaded ads by unit id, and the unit id asked for last; the splash drops both on a fresh start. */
    public static final HashMap cache = new HashMap();
    public static String lastKey = "";

    /**
     * Created on the first getAdModel call, not in the constructor.
     */
    public final Lazy adModelLazy;
    public final Lazy connectivityLazy;
    /**
     * A non-null value makes loadDefaultAd return at once and lets ON_START show this ad instead.
     */
    public AppOpenAd defaultAdLoader;
    public AppOpenAd targetAdLoader;
    /**
     * Set to true before AppOpenAd.load starts, so a second start event during the same request
     * does not send another one.
     */
    public final AtomicBoolean isDefaultLoading;
    public final AtomicBoolean isTargetLoading;
    /**
     * Weak, so the manager does not keep a finished activity alive; get() can return null and
     * onStateChanged then does nothing.
     */
    public WeakReference currentActivity;

    static {
        excludedActivities = new HashSet();
        targetActivityName = "";
    }

    public AppOpenManager(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.adModelLazy = LazyKt.lazy(AdModelInitializer.APP_OPEN_MANAGER);
        // The connectivity observer is built lazily, on the first load attempt that reaches the
        // connectivity check.
        this.connectivityLazy = LazyKt.lazy(new ConnectivityObserverInitializer(10, application));
        this.isDefaultLoading = new AtomicBoolean(false);
        this.isTargetLoading = new AtomicBoolean(false);

        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // On app start, shows the loaded app-open ad for the current activity or starts loading one
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only the process-wide start event acts; every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_START) {
            WeakReference weakReference = this.currentActivity;
            if (weakReference == null) return;
            Activity obj = (Activity) weakReference.get();
            if (obj == null) return;
            boolean isTargetActivity = Intrinsics.areEqual(obj.getComponentName().toString(), targetActivityName);
            HashSet excluded = excludedActivities;
            if (isTargetActivity) {
                // With the flag off, the target activity gets no ad and no load, and only the flag
                // reset at the end of this method runs.
                if (!getAdModel().isFlagEnabledC()) {
                } else if (!excluded.contains(targetActivityName) && !StringsKt.contains("com.google.android.gms.ads.AdActivity", targetActivityName, false)) {
                    AppOpenAd appOpenAdLoader = this.targetAdLoader;
                    // With nothing loaded yet, this start only begins a load; the ad can appear on
                    // a later start.
                    if (appOpenAdLoader == null) {
                        loadTargetAd(obj);
                    } else {
                        ReloadAppOpenAdRunnable showAdTask = new ReloadAppOpenAdRunnable(this, obj, 1);
                        if (!adShowInProgress) {
                            AppOpenFullScreenCallback dismissCallback = new AppOpenFullScreenCallback(showAdTask);
                            // The callback is attached before show so it is in place for every
                            // full-screen event of this ad.
                            appOpenAdLoader.setFullScreenContentCallback(dismissCallback);
                            appOpenAdLoader.show(obj);
                        }
                    }
                }
            } else {
                String componentName = obj.getComponentName().toString();
                Intrinsics.checkNotNullExpressionValue(componentName, "activity.componentName.toString()");
                // The substring test skips the Mobile Ads SDK's own AdActivity, so an app-open ad
                // is not opened over another full-screen ad.
                if (!excluded.contains(componentName) && !StringsKt.contains(componentName, "com.google.android.gms.ads.AdActivity", false)) {
                    AppOpenAd appOpenAdLoader2 = this.defaultAdLoader;
                    if (appOpenAdLoader2 == null) {
                        loadDefaultAd(obj);
                    } else {
                        ReloadAppOpenAdRunnable showAdTask2 = new ReloadAppOpenAdRunnable(this, obj, 0);
                        if (!adShowInProgress) {
                            AppOpenFullScreenCallback dismissCallback2 = new AppOpenFullScreenCallback(showAdTask2);
                            appOpenAdLoader2.setFullScreenContentCallback(dismissCallback2);
                            appOpenAdLoader2.show(obj);
                        }
                    }
                }
            }
            // adShowInProgress is cleared only here, after the show attempt, and only when AdsHelper.fullScreenShown
            // was raised; both flags reset together.
            if (AdsHelper.fullScreenShown) {
                adShowInProgress = false;
                AdsHelper.fullScreenShown = false;
            }
        }
    }

    public final AdModel getAdModel() {
        // The lazy instance gives the same AdModel for the life of this manager.
        return (AdModel) this.adModelLazy.getValue();
    }

    /**
     * Returns without a request when a default ad is held, the unit id is empty, the device is
     * offline, or a load is in flight, checked in that order. The load runs asynchronously, and
     * its listener receives the slot selector 0, while loadTargetAd passes 1.
     */
    public final void loadDefaultAd(Context context) {
        AppOpenAd defaultLoader = this.defaultAdLoader;
        if (defaultLoader != null) {
            return;
        }
        AdModel adModel = getAdModel();
        String[] table = StringTable.entries;
        String secondaryStored = adModel.preferences.getString(StringDecryptor.decode(-14747533079486L, table), StringDecryptor.decode(-14829137458110L, table));
        if (secondaryStored == null) {
            secondaryStored = StringDecryptor.decode(-14833432425406L, table);
        }
        // For example, an entry that holds "" stops here, so no request is sent for an empty unit
        // id.
        if (TextUtils.isEmpty(secondaryStored)) return;
        // Returning before the loading flag is set means the next start can try again once
        // connected.
        if (!((NetworkConnectivityObserver) this.connectivityLazy.getValue()).isConnected()) return;
        AtomicBoolean loading = this.isDefaultLoading;
        if (loading.get()) return;
        loading.set(true);
        AppOpenLoadResult callback = new AppOpenLoadResult(this, 0);
        AppOpenLoadCallback loadListener = new AppOpenLoadCallback(callback, 0, context);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AppOpenAd.load(context, secondaryStored, requestBuilder.build(), loadListener);
    }

    public final void loadTargetAd(Context context) {
        if (excludedActivities.contains(targetActivityName)) return;
        AppOpenAd targetLoader = this.targetAdLoader;
        if (targetLoader != null) {
            return;
        }
        AdModel adModel = getAdModel();
        String[] table = StringTable.entries;
        // Reads its unit id from preferences directly, under a key that differs from the one
        // loadDefaultAd uses.
        String primaryStored = adModel.preferences.getString(StringDecryptor.decode(-13239999558590L, table), StringDecryptor.decode(-13308719035326L, table));
        if (primaryStored == null) {
            primaryStored = StringDecryptor.decode(-13313014002622L, table);
        }
        if (TextUtils.isEmpty(primaryStored)) {
            return;
        }
        if (!((NetworkConnectivityObserver) this.connectivityLazy.getValue()).isConnected()) return;
        // Repeats the flag check from onStateChanged, so a direct call also honors it.
        if (!getAdModel().isFlagEnabledC()) {
            return;
        }
        AtomicBoolean loading = this.isTargetLoading;
        if (loading.get()) return;
        loading.set(true);
        AppOpenLoadResult callback = new AppOpenLoadResult(this, 1);
        AppOpenLoadCallback loadListener = new AppOpenLoadCallback(callback, 0, context);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AppOpenAd.load(context, primaryStored, requestBuilder.build(), loadListener);
    }

    /**
     * Created, started and resumed all record the activity, so currentActivity follows the latest
     * of these events; the other callbacks only check their arguments for null.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = new WeakReference(activity);
    }

    /**
     * The reference is not cleared on destroy; the WeakReference lets the activity be collected,
     * and onStateChanged checks for null.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = new WeakReference(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = new WeakReference(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
