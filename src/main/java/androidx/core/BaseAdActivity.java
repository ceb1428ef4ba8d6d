/*
 * Gives every screen a common set of ad placements and exit, save and resume steps. The banner and
 * native loaders read a unit id from AdModel preferences under a key made by
 * StringDecryptor.decode. A second decoded value is the getString default, and a third is used
 * when the result is still null. One stored mode value, read under the same key each time,
 * controls both exitWithDialog and showPreloadedNativeAd. onCreate starts a coroutine kept in
 * adStateJob that onDestroy cancels, and LocaleHelper supplies the locale in attachBaseContext and
 * in applyOverrideConfiguration.
 */
package androidx.core;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.PreferenceManager;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import plugin.adsdk.extras.NetworkConnectivityObserver;
import plugin.adsdk.service.AdModel;

/**
 * Base screen for ad placements. Each placement reads its unit id from AdModel preferences. It
 * shows its container only when that id is non-empty and isConnected() reports a connection; otherwise the
 * container is set to GONE.
 */
public abstract class BaseAdActivity extends AppCompatActivity {
    public static final za2 m0;
    /**
     * Shared by every instance. Each call to createAdLoadingDialog() replaces it with a new dialog.
     */
    public static Dialog loadingDialog;
    /**
     * Null until onCreate assigns it; onDestroy cancels it, so both lifecycle calls must run in
     * that order.
     */
    public Job adStateJob;
    /**
     * Nothing is built until the first getAdModel call, and every later call gets the same
     * AdModel.
     */
    public final Lazy adModelLazy;
    public long lastBackPressTime;
    public final ActivityResultLauncher settingsLauncher;
    public boolean shouldShowAds;
    public boolean showSystemBars;
    public final Lazy connectivityLazy;

    static {
        m0 = new za2(20, 0);
    }

    /**
     * getAdModel() reads the AdModel from adModelLazy, and isConnected() reads the connectivity observer from
     * connectivityLazy.
     */
    public BaseAdActivity() {
        this.adModelLazy = LazyKt.lazy(AdModelInitializer.BASE_AD_ACTIVITY);
        // ActivityActions kind 1 supplies the NetworkConnectivityObserver that isConnected reads,
        // created on the first isConnected call.
        this.connectivityLazy = LazyKt.lazy(new ActivityActions(this, 1));
        // onResume hides the system bars only when showSystemBars is false, so this default leaves them
        // visible.
        this.shouldShowAds = true;
        this.showSystemBars = true;
        // Registering in the constructor meets the rule that registration happens before the
        // activity starts; results go to DefaultCallbacks kind 23.
        this.settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DefaultCallbacks(23));
    }

    /**
     * The layout must hold a ViewGroup with the id banner_ad_container; the stored id decides
     * whether it is shown and filled through AdsHelper.loadStandardBanner.
     */
    public final void loadBannerAd() {
        View view = findViewById(gaj.calendar.R.id.banner_ad_container);
        String[] table = StringTable.entries;
        ViewGroup group = (ViewGroup) view;
        AdModel model = getAdModel();
        String key = StringDecryptor.decode(-14837727392702L, table);
        String fallback = StringDecryptor.decode(-14910741836734L, table);
        // A null result falls back to a second stored default. The visibility check below treats
        // an empty id as "no ad".
        String bannerId = model.preferences.getString(key, fallback);
        // SharedPreferences.getString returns null only when no string is stored and the default
        // passed in is null, so this branch covers a null decoded default.
        if (bannerId == null) {
            bannerId = StringDecryptor.decode(-14915036804030L, table);
        }
        // Its only effect is to throw NullPointerException at once when banner_ad_container is
        // missing, before any visibility is set.
        group.toString();
        // Both an id and a connection are required.
        if (!TextUtils.isEmpty(bannerId) && isConnected()) {
            group.setVisibility(View.VISIBLE);
            AdsHelper.loadStandardBanner(this, group, bannerId);
        } else {
            group.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same id and connection rules as loadBannerAd, with its own preference key, but
     * works on a container the caller passes. adaptive picks both the height set on that container
     * and the banner kind that AdsHelper requests.
     */
    public final void loadAdaptiveBannerAd(ViewGroup group, boolean adaptive) {
        AdModel model = getAdModel();
        String[] table = StringTable.entries;
        String key = StringDecryptor.decode(-13630841582526L, table);
        String fallback = StringDecryptor.decode(-13712445961150L, table);
        String bannerId = model.preferences.getString(key, fallback);
        if (bannerId == null) {
            bannerId = StringDecryptor.decode(-13716740928446L, table);
        }
        if (!TextUtils.isEmpty(bannerId) && isConnected()) {
            group.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = group.getLayoutParams();
            // The height is changed only when the container uses ConstraintLayout params. Any other params type
            // leaves its height untouched.
            ViewGroup.MarginLayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
            // Adaptive banners take the adaptive height; the others take the rectangle height.
            if (adaptive) {
                // getDimension returns pixels for the screen density and the cast drops the
                // fraction; for example 50dp at density 2.75 is 137.5 pixels, stored as 137.
                int height = (int) getResources().getDimension(gaj.calendar.R.dimen.adaptive_banner_ad_height);
                if (params != null) {
                    params.height = height;
                }
            } else if (params != null) {
                params.height = (int) getResources().getDimension(gaj.calendar.R.dimen.rect_banner_ad_height);
            }
            // Setting the params back requests a new layout pass, so the height edited in place
            // takes effect.
            group.setLayoutParams(layoutParams);
            AdsHelper.loadAdaptiveBanner(this, group, bannerId, adaptive);
            // Returning here means the GONE below runs only for a missing id or no connection.
            return;
        }
        group.setVisibility(View.GONE);
    }

    /**
     * Uses the same id lookup as loadBannerAd under another key, but first checks a stored
     * boolean. That boolean reads false when it was never written, so no banner appears until it
     * is saved as true.
     */
    public final void loadFlaggedBannerAd(RelativeLayout adContainer) {
        AdModel adModel = getAdModel();
        String prefKey = StringDecryptor.decode(-12806207861694L, StringTable.entries);
        String prefDefault = StringDecryptor.decode(-12896402174910L, StringTable.entries);
        SharedPreferences prefs = adModel.preferences;
        String bannerId = prefs.getString(prefKey, prefDefault);
        if (bannerId == null) {
            bannerId = StringDecryptor.decode(-12900697142206L, StringTable.entries);
        }
        // Throws NullPointerException at once for a null container, before the flag is read.
        adContainer.toString();
        AdModel flagModel = getAdModel();
        String flagKey = StringDecryptor.decode(-12904992109502L, StringTable.entries);
        boolean bannerEnabled = flagModel.preferences.getBoolean(flagKey, false);

        // When the stored flag is off, the container stays hidden even if an id and a connection
        // are present.
        if (!bannerEnabled) {
            adContainer.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(bannerId) && isConnected()) {
            adContainer.setVisibility(View.VISIBLE);
            AdsHelper.loadStandardBanner(this, adContainer, bannerId);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The stored mode decides what runs before the callback. 0 runs the callback at once, 1 goes
     * through showExitDialog, and 2 goes through showRateDialog only while "rate_shown" is unset. Any other value runs the
     * callback directly.
     */
    public final void exitWithDialog() {
        // ActivityActions kind 2 is the step that ends the exit flow; the same object goes to
        // whichever dialog runs, or is performed directly.
        ActivityActions callback = new ActivityActions(this, 2);
        AdModel model = getAdModel();
        String[] table = StringTable.entries;
        String modeKey = StringDecryptor.decode(-14300856480702L, table);
        // The mode is read again before each comparison instead of being kept in a local.
        if (model.preferences.getLong(modeKey, 0L) != 0L) {
            AdModel model1 = getAdModel();
            String modeKey1 = StringDecryptor.decode(-14300856480702L, table);
            if (model1.preferences.getLong(modeKey1, 0L) == 1L) {
                showExitDialog(getAdModel().isNativeEnabled(), callback);
            } else {
                AdModel model2 = getAdModel();
                String modeKey2 = StringDecryptor.decode(-14300856480702L, table);
                // Example: mode 2 with rate_shown already true skips showRateDialog and runs the
                // callback, just as an unknown mode such as 3 does.
                if (model2.preferences.getLong(modeKey2, 0L) == 2L
                        && !PreferenceManager.getDefaultSharedPreferences(this)
                                .getBoolean("rate_shown", false)) {
                    showRateDialog(getAdModel().isNativeEnabled(), callback);
                } else {
                    callback.perform();
                }
            }
            return;
        }
        // This is also the path when the mode was never stored, because getLong then returns its
        // default of 0.
        callback.perform();
    }

    /**
     * The cast assumes AdModelInitializer.BASE_AD_ACTIVITY yields an AdModel.
     */
    public final AdModel getAdModel() {
        return (AdModel) adModelLazy.getValue();
    }

    public final boolean areNotificationsEnabled() {
        // The service is fetched before the version check even though older releases never use it.
        NotificationManager manager = (NotificationManager) getSystemService(StringDecryptor.decode(-48750789161918L, StringTable.entries));
        // When the lookup by name gives null, the lookup by class is tried.
        if (manager == null) {
            manager = getSystemService(NotificationManager.class);
        }
        // Before Android 13 notifications need no runtime permission
        if (Build.VERSION.SDK_INT < 33) {
            return true;
        }
        return manager.areNotificationsEnabled();
    }

    /**
     * Any permission whose check is non-zero fails the whole set. An empty argument list passes.
     */
    public final boolean hasPermissions(String... permissions) {
        // Stops at the first permission that is not granted and leaves the rest unchecked.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final boolean isPermissionGranted() {
        // Checks one permission, whose name is decoded from StringTable.entries, with the same
        // all-or-nothing test as hasPermissions.
        return hasPermissions(StringDecryptor.decode(-48596170339262L, StringTable.entries));
    }

    public final boolean isConnected() {
        // The first call creates the observer through connectivityLazy; each call returns the
        // observer's current answer.
        return ((NetworkConnectivityObserver) connectivityLazy.getValue()).isConnected();
    }

    /**
     * Puts a native ad into a container the caller passes. small selects small_native_ad_height
     * with ad_native_small, and otherwise moderate_native_ad_height with ad_native_big. Only
     * ConstraintLayout params are resized.
     */
    public final void loadNativeAd(ViewGroup group, boolean small) {
        String[] table = StringTable.entries;
        AdModel model = getAdModel();
        String key = StringDecryptor.decode(-13854179881918L, table);
        String fallback = StringDecryptor.decode(-13935784260542L, table);
        String nativeId = model.preferences.getString(key, fallback);
        // A null stored id falls back before the emptiness test, the same way loadBannerAd and loadAdaptiveBannerAd do.
        if (!TextUtils.isEmpty(nativeId == null ? StringDecryptor.decode(-13940079227838L, table) : nativeId) && isConnected()) {
            group.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = group.getLayoutParams();
            ViewGroup.MarginLayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
            int layout;
            // The small and big variants each pair their own height with their own layout.
            if (small) {
                if (params != null) {
                    params.height = (int) getResources().getDimension(gaj.calendar.R.dimen.small_native_ad_height);
                }
                layout = gaj.calendar.R.layout.ad_native_small;
            } else {
                if (params != null) {
                    params.height = (int) getResources().getDimension(gaj.calendar.R.dimen.moderate_native_ad_height);
                }
                layout = gaj.calendar.R.layout.ad_native_big;
            }
            // Setting the params back makes the new height apply before the ad is requested.
            group.setLayoutParams(layoutParams);
            // The id is read again here, through AdsHelper.getAdModel() rather than getAdModel().
            AdModel model1 = AdsHelper.getAdModel();
            String key1 = StringDecryptor.decode(-13854179881918L, table);
            String fallback1 = StringDecryptor.decode(-13935784260542L, table);
            String nativeId1 = model1.preferences.getString(key1, fallback1);
            // Uses the same null fallback as the test above, so the load uses whatever is stored
            // now, which matches the tested id unless the preference changed in between.
            AdsHelper.loadNativeAd(layout, group, nativeId1 == null ? StringDecryptor.decode(-13940079227838L, table) : nativeId1, this);
            return;
        }
        group.setVisibility(View.GONE);
    }

    /**
     * Works like loadBannerAd, but for native_ad_container and under its own key, and it leaves
     * the container's height as the layout sets it.
     */
    public final void loadSmallNativeAd() {
        View view = findViewById(gaj.calendar.R.id.native_ad_container);
        String[] table = StringTable.entries;
        // native_ad_container must exist as a ViewGroup; a missing view leaves group null, and the
        // first setVisibility call then throws.
        ViewGroup group = (ViewGroup) view;
        AdModel model = getAdModel();
        String key = StringDecryptor.decode(-14919331771326L, table);
        String fallback = StringDecryptor.decode(-14992346215358L, table);
        String nativeId = model.preferences.getString(key, fallback);
        if (nativeId == null) {
            nativeId = StringDecryptor.decode(-14996641182654L, table);
        }
        if (!TextUtils.isEmpty(nativeId) && isConnected()) {
            group.setVisibility(View.VISIBLE);
            // This placement always uses the small native layout.
            AdsHelper.loadNativeAd(gaj.calendar.R.layout.ad_native_small, group, nativeId, this);
        } else {
            group.setVisibility(View.GONE);
        }
    }

    /**
     * The base version has no visible effect; subclasses override it to react to the flag.
     */
    public void onAdStateChanged(boolean enabled) {
    }

    /**
     * Replaces loadingDialog with a new dialog for this activity and sets it up step by step. If
     * the new dialog has no window, the method stops right after assigning it and leaves it
     * unconfigured.
     */
    public final void createAdLoadingDialog() {
        // The dialog is only built here, not shown, and it overwrites any dialog built earlier.
        BaseAdActivity.loadingDialog = new Dialog(this);
        if (BaseAdActivity.loadingDialog.getWindow() == null) {
            return;
        }
        Dialog dialog = BaseAdActivity.loadingDialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Hides the title. A window feature has to be requested before setContentView, so
                // this step must stay ahead of the content.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        Dialog dialog2 = BaseAdActivity.loadingDialog;
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // Clears the dim-behind flag so the screen under the loader is not darkened.
                window2.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        // Inflated with no parent; setContentView below gives it one inside the dialog window.
        View viewInflate = LayoutInflater.from(this).inflate(gaj.calendar.R.layout.ad_loading, null);
        Dialog dialog3 = BaseAdActivity.loadingDialog;
        if (dialog3 != null) {
            dialog3.setContentView(viewInflate);
        }
        // ad_loading must contain loadingText, or setText throws.
        TextView textView = (TextView) viewInflate.findViewById(gaj.calendar.R.id.loadingText);
        // The text comes from the context that LocaleHelper.onAttach returns, not from this
        // activity's own resources.
        Context ctx = LocaleHelper.onAttach(this);
        String str = ctx.getString(gaj.calendar.R.string.loading_ads);
        textView.setText(str);
        Dialog dialog4 = BaseAdActivity.loadingDialog;
        if (dialog4 != null) {
            // The user cannot dismiss the loader with back or an outside tap.
            dialog4.setCancelable(false);
        }
        Dialog dialog5 = BaseAdActivity.loadingDialog;
        if (dialog5 != null) {
            Window window3 = dialog5.getWindow();
            if (window3 != null) {
                // A transparent background and a full-screen layout let the inflated view draw the
                // whole overlay.
                window3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        Dialog dialog6 = BaseAdActivity.loadingDialog;
        if (dialog6 != null) {
            Window window4 = dialog6.getWindow();
            if (window4 != null) {
                // MATCH_PARENT on both axes stretches the window over the whole screen.
                window4.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        // The inflated view only has a parent after setContentView, so this line must stay after
        // it.
        ViewParent viewParent = viewInflate.getParent();
        ((ViewGroup) viewParent).setPadding(0, 0, 0, 0);
    }

    /**
     * The default runs the callback straight away; subclasses may show something first.
     */
    public void showExitDialog(boolean nativeEnabled, ActivityActions callback) {
        // An override must still call callback.perform when its dialog ends, or the final step of
        // exitWithDialog never runs.
        callback.perform();
    }

    /**
     * The default runs the callback straight away, like showExitDialog.
     */
    public void showRateDialog(boolean nativeEnabled, ActivityActions callback) {
        // Overrides have the same duty to call callback.perform.
        callback.perform();
    }

    /**
     * The resulting configuration equals the base context's configuration except for uiMode, which
     * keeps the value the caller asked for, such as night mode.
     */
    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        LocaleHelper.onAttach(this);
        // The incoming uiMode is saved before setTo overwrites it. Without this, the copied base
        // configuration would replace the requested uiMode.
        int uiMode = configuration.uiMode;
        configuration.setTo(getBaseContext().getResources().getConfiguration());
        configuration.uiMode = uiMode;
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Attaches the context that LocaleHelper.onAttach returns, so this activity resolves its
        // resources through it.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * Online, ScreenCallbacks kind 14 carries the callback into AdsHelper.showInterstitial, and
     * that helper decides when the callback runs.
     */
    public final void runAction(Action callback) {
        // Offline, the callback runs at once and no ad is requested.
        if (!isConnected()) {
            callback.perform();
            return;
        }
        AdsHelper.showInterstitial(this, new ScreenCallbacks(14, callback));
    }

    public final void showPreloadedNativeAd(ViewGroup group, boolean small) {
        String[] table = StringTable.entries;
        AdModel model = getAdModel();
        String modeKey = StringDecryptor.decode(-14300856480702L, table);
        // Checks run in order and each failure hides the container. The order is: mode 0, native
        // disabled, empty native id, mode other than 1 or 2, and finally no connection.
        if (model.preferences.getLong(modeKey, 0L) == 0L) {
            group.setVisibility(View.GONE);
            return;
        }
        if (!getAdModel().isNativeEnabled()) {
            group.setVisibility(View.GONE);
            return;
        }
        if (getAdModel().getNativeId().length() == 0) {
            group.setVisibility(View.GONE);
            return;
        }
        AdModel model1 = getAdModel();
        String modeKey1 = StringDecryptor.decode(-14300856480702L, table);
        // Example: mode 2 passes, mode 1 fails this test but passes the inner one, and mode 3
        // fails both and hides the container.
        if (model1.preferences.getLong(modeKey1, 0L) != 2L) {
            AdModel model2 = getAdModel();
            String modeKey2 = StringDecryptor.decode(-14300856480702L, table);
            if (model2.preferences.getLong(modeKey2, 0L) != 1L) {
                group.setVisibility(View.GONE);
                return;
            }
        }
        if (!isConnected()) {
            group.setVisibility(View.GONE);
            return;
        }
        // The small flag picks the layout passed to every branch below.
        int layout = small ? gaj.calendar.R.layout.ad_native_small : gaj.calendar.R.layout.ad_native_big;
        AtomicBoolean loading = AdsHelper.nativeLoading;
        // Three cases: a load in flight with no ad yet waits for it, a cached ad is shown at once,
        // and otherwise a new load starts.
        if (AdsHelper.nativeAd == null && loading.get()) {
            // A load is still running: show the ad once it arrives
            // AdsHelper.pendingNative is replaced, so only the most recent waiting container gets the pending ad.
            AdsHelper.pendingNative = new PendingNativeAdCallback(this, group, layout, 0);
        } else if (AdsHelper.nativeAd != null) {
            AdsHelper.showNativeAd(this, group, layout);
        } else {
            // The id here is read through AdsHelper.getAdModel, not through this screen's
            // getAdModel used in the checks above.
            AdsHelper.loadNativeAd(layout, group, AdsHelper.getAdModel().getNativeId(), this);
        }
    }

    /**
     * Unlike runAction, this does not check the connection first; AfterInterstitialAction kind 6
     * performs the callback when the interstitial step reports back.
     */
    public final void runAfterSave(Action callback) {
        AdsHelper.showInterstitial(this, new AfterInterstitialAction(this, 6, callback));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // adStateJob keeps the job started here so onDestroy can end it together with the screen.
        this.adStateJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new AdStateCoroutine(this, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Job job = this.adStateJob;
        // lifecycleScope also cancels its jobs when the lifecycle is destroyed, so this line stops
        // the same coroutine explicitly.
        job.cancel(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Bar hiding runs on every resume, because the system can bring the bars back while the
        // screen is paused.
        if (!this.showSystemBars) {
            // A new controller is built on each resume from the current window and its decor view.
            WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
            // Hidden bars come back briefly on an edge swipe and then hide again.
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
            // Releases up to API 29 also get the legacy visibility flags.
            if (Build.VERSION.SDK_INT <= 29) {
                // IMMERSIVE_STICKY together with HIDE_NAVIGATION keeps the navigation bar hidden
                // after such a swipe on these older releases.
                getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }
}
