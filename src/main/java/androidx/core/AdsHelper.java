/*
 * Loads and shows banner, native and interstitial ads through the Google Mobile Ads SDK, and opens
 * the rate and privacy pages. Banner and native loads put the ad into a container and show it, or
 * hide the container on failure. They then hand the outcome once to a callback a screen left in
 * pendingBanner or pendingNative. Interstitials load on demand, one at a time, and the given next
 * step runs whether the ad came or not. All state is static and shared across screens.
 */
package androidx.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import plugin.adsdk.service.AdModel;

/**
 * The ad plugin's helper: banners, native ads and interstitials through the ads SDK. A container is
 * shown only when its ad came; otherwise it is hidden, and a step that waits for an interstitial goes
 * on as soon as the load is over.
 */
public final class AdsHelper {
    public static final AdsHelper INSTANCE = new AdsHelper();
    /** An interstitial load is running. */
    public static final AtomicBoolean interstitialLoading = new AtomicBoolean(false);
    /** A native load is running. */
    public static final AtomicBoolean nativeLoading = new AtomicBoolean(false);
    /** Waits for the next banner (set by a screen before it asks for one). */
    public static Function1 pendingBanner;
    /** Waits for the native ad that is loading. */
    public static Function1 pendingNative;
    /** The native ad that came and is not shown yet. */
    public static NativeAd nativeAd;
    /** Raised when a full-screen ad was shown, so that the app-open ad skips the next start. */
    public static boolean fullScreenShown;

    private AdsHelper() {
    }

    public static AdModel getAdModel() {
        return AdPluginState.getAdModel();
    }

    /** A standard banner. */
    public static void loadStandardBanner(Activity activity, ViewGroup container, String adUnitId) {
        // AdSize.BANNER is the fixed 320x50 size.
        loadBanner(activity, container, adUnitId, AdSize.BANNER);
    }

    /** An adaptive banner, or a rectangle one. */
    public static void loadAdaptiveBanner(Activity activity, ViewGroup container, String adUnitId, boolean adaptive) {
        // The adaptive choice sizes the banner from the container's current width for the current
        // orientation; otherwise the fixed 300x250 MEDIUM_RECTANGLE is used.
        AdSize size = adaptive
                ? AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, container.getWidth())
                : AdSize.MEDIUM_RECTANGLE;
        loadBanner(activity, container, adUnitId, size);
    }

    private static void loadBanner(Activity activity, ViewGroup container, String adUnitId, AdSize size) {
        // A new AdView is made per call; the container keeps only the latest one because it is
        // emptied before each add.
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(size);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
                pending(true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                container.setVisibility(View.GONE);
                pending(false);
            }

            // Reads and clears pendingBanner before invoking it, so a callback runs at most once.
            // For example, a screen sets it, the load fails, the callback gets false, and the
            // field is null for the next banner.
            private void pending(boolean loaded) {
                Function1 waiting = AdsHelper.pendingBanner;
                AdsHelper.pendingBanner = null;
                if (waiting != null) {
                    waiting.invoke(loaded);
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Loads a native ad and shows it in the container with the given layout. */
    public static void loadNativeAd(int layout, ViewGroup container, String adUnitId, Activity activity) {
        // Raised here and lowered on both the success and the failure path, so it is true only
        // while a load is in flight.
        nativeLoading.set(true);
        AdLoader loader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> {
                    nativeLoading.set(false);
                    nativeAd = ad;
                    // Showing right away consumes nativeAd again, so it stays set only between
                    // these two lines.
                    showNativeAd(activity, container, layout);
                    nativeDone(true);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        nativeLoading.set(false);
                        container.setVisibility(View.GONE);
                        nativeDone(false);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same read-and-clear as the banner path: the waiting callback gets true or false once.
     */
    private static void nativeDone(boolean loaded) {
        Function1 waiting = pendingNative;
        pendingNative = null;
        if (waiting != null) {
            waiting.invoke(loaded);
        }
    }

    /** Shows the native ad that came in the container, with the given layout. */
    public static void showNativeAd(Activity activity, ViewGroup container, int layout) {
        // A second call after the ad was shown finds null and hides the container.
        if (nativeAd == null) {
            container.setVisibility(View.GONE);
            return;
        }
        nativeAd = null;
        container.removeAllViews();
        // Inflated against the container for its layout parameters but not attached, so addView
        // attaches it exactly once.
        container.addView(LayoutInflater.from(activity).inflate(layout, container, false));
        container.setVisibility(View.VISIBLE);
    }

    /** Opens the privacy policy. */
    public static void openPrivacyPolicy(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrivacyPolicyLinkFilter.PRIVACY_POLICY_URL)));
    }

    /** Opens the app's page in the store to rate it, and notes that the user was asked. */
    public static void rateApp(Activity activity) {
        // The flag is written before the store opens, so it stays set even if both launches fail.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("rate_shown", true).apply();
        try {
            // The market scheme needs a store app. Without one, ActivityNotFoundException switches
            // to the web page, and a failure there propagates.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /** Shows an interstitial when one comes, then goes on. */
    public static void showInterstitial(Activity activity, Action next) {
        // compareAndSet lets only one load run at a time; a call made while one is in flight skips
        // the ad and runs next at once. With two quick taps, the first starts a load and the
        // second goes straight on.
        if (!interstitialLoading.compareAndSet(false, true)) {
            next.perform();
            return;
        }
        InterstitialAd.load(activity, getAdModel().getPrimaryString(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The flag is lowered before showing, so the next call may load again.
                interstitialLoading.set(false);
                fullScreenShown = true;
                ad.show(activity);
                // next runs right after the show is requested, not when the ad is closed.
                next.perform();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialLoading.set(false);
                // A failed load still runs next, so the flow never waits on an ad.
                next.perform();
            }
        });
    }
}
