package androidx.core;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.preference.PreferenceManager;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.Job;

import plugin.adsdk.extras.NetworkConnectivityObserver;
import plugin.adsdk.service.AdModel;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
    public Job adStateJob;
    public final Lazy adModelLazy;
    public long lastBackPressTime;
    public final ActivityResultLauncher settingsLauncher;
    public boolean shouldShowAds;
    public boolean showSystemBars;
    public final Lazy connectivityLazy;

    static {
        StringTable.resolve(-49717156803518L);
        m0 = new za2(20, 0);
    }

    /**
     * getAdModel() reads the AdModel from adModelLazy, and isConnected() reads the connectivity observer from
     * connectivityLazy.
     */
    public BaseAdActivity() {
        AdModelInitializer modelInitializer = AdModelInitializer.BASE_AD_ACTIVITY;
        this.adModelLazy = LazyKt.lazy(modelInitializer);
        this.connectivityLazy = LazyKt.lazy(new ActivityActions(this, 1));
        // onResume hides the system bars only when showSystemBars is false, so this default leaves them
        // visible.
        this.shouldShowAds = true;
        this.showSystemBars = true;
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DefaultCallbacks(23));
        StringDecryptor.decode(-41045617832894L, StringTable.entries);
        this.settingsLauncher = launcher;
    }

    public final void loadBannerAd() {
        View view = findViewById(gaj.calendar.R.id.banner_ad_container);
        String[] table = StringTable.entries;
        ViewGroup group = (ViewGroup) view;
        StringDecryptor.decode(-41990510638014L, table);
        AdModel model = getAdModel();
        String key = StringDecryptor.decode(-14837727392702L, table);
        String fallback = StringDecryptor.decode(-14910741836734L, table);
        // A null result falls back to a second stored default. The visibility check below treats
        // an empty id as "no ad".
        String bannerId = model.preferences.getString(key, fallback);
        if (bannerId == null) {
            bannerId = StringDecryptor.decode(-14915036804030L, table);
        }
        StringDecryptor.decode(-42033460310974L, table);
        getLocalClassName();
        StringDecryptor.decode(-42089294885822L, table);
        group.toString();
        StringDecryptor.decode(-42179489199038L, table);
        // Both an id and a connection are required; 0 is VISIBLE and 8 is GONE.
        if (!TextUtils.isEmpty(bannerId) && isConnected()) {
            group.setVisibility(0);
            AdsHelper.loadStandardBanner(this, group, bannerId);
        } else {
            group.setVisibility(8);
        }
    }

    public final void loadAdaptiveBannerAd(ViewGroup group, boolean adaptive) {
        AdModel model = getAdModel();
        String[] table = StringTable.entries;
        String key = StringDecryptor.decode(-13630841582526L, table);
        String fallback = StringDecryptor.decode(-13712445961150L, table);
        String bannerId = model.preferences.getString(key, fallback);
        if (bannerId == null) {
            bannerId = StringDecryptor.decode(-13716740928446L, table);
        }
        StringDecryptor.decode(-42939698410430L, table);
        getLocalClassName();
        StringDecryptor.decode(-42995532985278L, table);
        Objects.toString(group);
        StringDecryptor.decode(-43120087036862L, table);
        if (!TextUtils.isEmpty(bannerId) && isConnected()) {
            group.setVisibility(0);
            StringDecryptor.decode(-54467390632894L, table);
            StringDecryptor.decode(-54506045338558L, table);
            StringDecryptor.decode(-54561879913406L, table);
            ViewGroup.LayoutParams layoutParams = group.getLayoutParams();
            // The height is changed only when the container uses ConstraintLayout params. Any other params type
            // leaves its height untouched.
            ViewGroup.MarginLayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
            // Adaptive banners take the adaptive height; the others take the rectangle height.
            if (adaptive) {
                int height = (int) getResources().getDimension(gaj.calendar.R.dimen.adaptive_banner_ad_height);
                if (params != null) {
                    params.height = height;
                }
            } else if (params != null) {
                params.height = (int) getResources().getDimension(gaj.calendar.R.dimen.rect_banner_ad_height);
            }
            group.setLayoutParams(layoutParams);
            AdsHelper.loadAdaptiveBanner(this, group, bannerId, adaptive);
            return;
        }
        group.setVisibility(8);
    }

    public final void loadFlaggedBannerAd(RelativeLayout adContainer) {
        StringDecryptor.decode(-42192374100926L, StringTable.entries);

        AdModel adModel = getAdModel();
        String prefKey = StringDecryptor.decode(-12806207861694L, StringTable.entries);
        String prefDefault = StringDecryptor.decode(-12896402174910L, StringTable.entries);
        SharedPreferences prefs = adModel.preferences;
        String bannerId = prefs.getString(prefKey, prefDefault);
        if (bannerId == null) {
            bannerId = StringDecryptor.decode(-12900697142206L, StringTable.entries);
        }

        StringDecryptor.decode(-42235323773886L, StringTable.entries);
        getLocalClassName();
        StringDecryptor.decode(-42291158348734L, StringTable.entries);
        adContainer.toString();
        StringDecryptor.decode(-42424302334910L, StringTable.entries);
        AdModel adModel2 = getAdModel();
        String flagKey = StringDecryptor.decode(-12904992109502L, StringTable.entries);
        SharedPreferences prefs2 = adModel2.preferences;
        prefs2.getBoolean(flagKey, false);
        StringDecryptor.decode(-42437187236798L, StringTable.entries);
        AdModel adModel3 = getAdModel();
        String flagKey2 = StringDecryptor.decode(-12904992109502L, StringTable.entries);
        boolean bannerEnabled = adModel3.preferences.getBoolean(flagKey2, false);

        // When the stored flag is off, the container stays hidden even if an id and a connection
        // are present.
        if (!bannerEnabled) {
            adContainer.setVisibility(8);
        } else if (!TextUtils.isEmpty(bannerId) && isConnected()) {
            adContainer.setVisibility(0);
            AdsHelper.loadStandardBanner(this, adContainer, bannerId);
        } else {
            adContainer.setVisibility(8);
        }
    }

    /**
     * The stored mode decides what runs before the callback. 0 runs the callback at once, 1 goes
     * through showExitDialog, and 2 goes through showRateDialog only while "rate_shown" is unset. Any other value runs the
     * callback directly.
     */
    public final void exitWithDialog() {
        ActivityActions callback = new ActivityActions(this, 2);
        AdModel model = getAdModel();
        String[] table = StringTable.entries;
        String modeKey = StringDecryptor.decode(-14300856480702L, table);
        if (model.preferences.getLong(modeKey, 0L) != 0L) {
            AdModel model1 = getAdModel();
            String modeKey1 = StringDecryptor.decode(-14300856480702L, table);
            if (model1.preferences.getLong(modeKey1, 0L) == 1L) {
                showExitDialog(getAdModel().isNativeEnabled(), callback);
            } else {
                AdModel model2 = getAdModel();
                String modeKey2 = StringDecryptor.decode(-14300856480702L, table);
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
        StringDecryptor.decode(-49141631185854L, table);
        StringDecryptor.decode(-49197465760702L, table);
        callback.perform();
    }

    public final AdModel getAdModel() {
        return (AdModel) adModelLazy.getValue();
    }

    public final boolean areNotificationsEnabled() {
        // The service is fetched before the version check even though older releases never use it.
        NotificationManager manager = (NotificationManager) getSystemService(StringDecryptor.decode(-48750789161918L, StringTable.entries));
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
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public final boolean isPermissionGranted() {
        return hasPermissions(StringDecryptor.decode(-48596170339262L, StringTable.entries));
    }

    public final boolean isConnected() {
        return ((NetworkConnectivityObserver) connectivityLazy.getValue()).isConnected();
    }

    public final void loadNativeAd(ViewGroup group, boolean small) {
        String[] table = StringTable.entries;
        StringDecryptor.decode(-43480864289726L, table);
        getLocalClassName();
        StringDecryptor.decode(-43536698864574L, table);
        Objects.toString(group);
        StringDecryptor.decode(-43661252916158L, table);
        AdModel model = getAdModel();
        String key = StringDecryptor.decode(-13854179881918L, table);
        String fallback = StringDecryptor.decode(-13935784260542L, table);
        String nativeId = model.preferences.getString(key, fallback);
        // A null stored id falls back before the emptiness test, the same way loadBannerAd and loadAdaptiveBannerAd do.
        if (!TextUtils.isEmpty(nativeId == null ? StringDecryptor.decode(-13940079227838L, table) : nativeId) && isConnected()) {
            group.setVisibility(0);
            StringDecryptor.decode(-56421600752574L, table);
            StringDecryptor.decode(-56460255458238L, table);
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
            group.setLayoutParams(layoutParams);
            // The id is read again here, through AdsHelper.getAdModel() rather than getAdModel().
            AdModel model1 = AdsHelper.getAdModel();
            String key1 = StringDecryptor.decode(-13854179881918L, table);
            String fallback1 = StringDecryptor.decode(-13935784260542L, table);
            String nativeId1 = model1.preferences.getString(key1, fallback1);
            AdsHelper.loadNativeAd(layout, group, nativeId1 == null ? StringDecryptor.decode(-13940079227838L, table) : nativeId1, this);
            return;
        }
        group.setVisibility(8);
    }

    public final void loadSmallNativeAd() {
        View view = findViewById(gaj.calendar.R.id.native_ad_container);
        String[] table = StringTable.entries;
        ViewGroup group = (ViewGroup) view;
        AdModel model = getAdModel();
        String key = StringDecryptor.decode(-14919331771326L, table);
        String fallback = StringDecryptor.decode(-14992346215358L, table);
        String nativeId = model.preferences.getString(key, fallback);
        if (nativeId == null) {
            nativeId = StringDecryptor.decode(-14996641182654L, table);
        }
        StringDecryptor.decode(-43300475663294L, table);
        getLocalClassName();
        StringDecryptor.decode(-43356310238142L, table);
        Objects.toString(group);
        StringDecryptor.decode(-43467979387838L, table);
        if (!TextUtils.isEmpty(nativeId) && isConnected()) {
            group.setVisibility(0);
            StringDecryptor.decode(-63392332673982L, table);
            StringDecryptor.decode(-63430987379646L, table);
            StringDecryptor.decode(-63495411889086L, table);
            // This placement always uses the small native layout.
            AdsHelper.loadNativeAd(gaj.calendar.R.layout.ad_native_small, group, nativeId, this);
        } else {
            group.setVisibility(8);
        }
    }

    /**
     * The base version has no visible effect; subclasses override it to react to the flag.
     */
    public void onAdStateChanged(boolean enabled) {
        String[] table = StringTable.entries;
        StringDecryptor.decode(-41595373646782L, table);
        getLocalClassName();
        StringDecryptor.decode(-41651208221630L, table);
    }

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
                window.requestFeature(1);
            }
        }
        Dialog dialog2 = BaseAdActivity.loadingDialog;
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // Clears the dim-behind flag so the screen under the loader is not darkened.
                window2.clearFlags(2);
            }
        }
        View viewInflate = LayoutInflater.from(this).inflate(gaj.calendar.R.layout.ad_loading, null);
        Dialog dialog3 = BaseAdActivity.loadingDialog;
        if (dialog3 != null) {
            dialog3.setContentView(viewInflate);
        }
        TextView textView = (TextView) viewInflate.findViewById(gaj.calendar.R.id.loadingText);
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
                window3.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog6 = BaseAdActivity.loadingDialog;
        if (dialog6 != null) {
            Window window4 = dialog6.getWindow();
            if (window4 != null) {
                window4.setLayout(-1, -1);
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
        StringDecryptor.decode(-49369264452542L, StringTable.entries);
        callback.perform();
    }

    /**
     * The default runs the callback straight away, like showExitDialog.
     */
    public void showRateDialog(boolean nativeEnabled, ActivityActions callback) {
        StringDecryptor.decode(-49330609746878L, StringTable.entries);
        callback.perform();
    }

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
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    public final void runAction(Action callback) {
        String[] table = StringTable.entries;
        StringDecryptor.decode(-46783694140350L, table);
        // Offline, the callback runs at once and no ad is requested.
        if (!isConnected()) {
            callback.perform();
            StringDecryptor.decode(-46822348846014L, table);
            getLocalClassName();
            StringDecryptor.decode(-46878183420862L, table);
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
            StringDecryptor.decode(-45052822320062L, table);
            getLocalClassName();
            StringDecryptor.decode(-45108656894910L, table);
            group.setVisibility(8);
            return;
        }
        if (!getAdModel().isNativeEnabled()) {
            StringDecryptor.decode(-45220326044606L, table);
            getLocalClassName();
            StringDecryptor.decode(-45276160619454L, table);
            group.setVisibility(8);
            return;
        }
        if (getAdModel().getNativeId().length() == 0) {
            StringDecryptor.decode(-45400714671038L, table);
            getLocalClassName();
            StringDecryptor.decode(-45456549245886L, table);
            group.setVisibility(8);
            return;
        }
        AdModel model1 = getAdModel();
        String modeKey1 = StringDecryptor.decode(-14300856480702L, table);
        if (model1.preferences.getLong(modeKey1, 0L) != 2L) {
            AdModel model2 = getAdModel();
            String modeKey2 = StringDecryptor.decode(-14300856480702L, table);
            if (model2.preferences.getLong(modeKey2, 0L) != 1L) {
                StringDecryptor.decode(-45568218395582L, table);
                getLocalClassName();
                StringDecryptor.decode(-45624052970430L, table);
                group.setVisibility(8);
                return;
            }
        }
        if (!isConnected()) {
            StringDecryptor.decode(-45748607022014L, table);
            getLocalClassName();
            StringDecryptor.decode(-45804441596862L, table);
            group.setVisibility(8);
            return;
        }
        StringDecryptor.decode(-61833259545534L, table);
        StringDecryptor.decode(-61871914251198L, table);
        // The small flag picks the layout passed to every branch below.
        int layout = small ? gaj.calendar.R.layout.ad_native_small : gaj.calendar.R.layout.ad_native_big;
        StringDecryptor.decode(-61901979022270L, table);
        StringDecryptor.decode(-61957813597118L, table);
        Objects.toString(AdsHelper.nativeAd);
        StringDecryptor.decode(-62099547517886L, table);
        AtomicBoolean loading = AdsHelper.nativeLoading;
        loading.get();
        if (AdsHelper.nativeAd == null && loading.get()) {
            // A load is still running: show the ad once it arrives
            StringDecryptor.decode(-62181151896510L, table);
            StringDecryptor.decode(-62236986471358L, table);
            // AdsHelper.pendingNative is replaced, so only the most recent waiting container gets the pending ad.
            AdsHelper.pendingNative = new PendingNativeAdCallback(this, group, layout, 0);
        } else if (AdsHelper.nativeAd != null) {
            StringDecryptor.decode(-62357245555646L, table);
            StringDecryptor.decode(-62413080130494L, table);
            AdsHelper.showNativeAd(this, group, layout);
        } else {
            StringDecryptor.decode(-62529044247486L, table);
            StringDecryptor.decode(-62584878822334L, table);
            AdsHelper.loadNativeAd(layout, group, AdsHelper.getAdModel().getNativeId(), this);
        }
    }

    public final void runAfterSave(Action callback) {
        String[] table = StringTable.entries;
        StringDecryptor.decode(-47127291524030L, table);
        StringDecryptor.decode(-66398809781182L, table);
        StringDecryptor.decode(-66437464486846L, table);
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
        job.cancel(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Bar hiding runs on every resume, because the system can bring the bars back while the
        // screen is paused.
        if (!this.showSystemBars) {
            WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
            insetsController.setSystemBarsBehavior(2);
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
            // Releases up to API 29 also get the legacy visibility flags.
            if (Build.VERSION.SDK_INT <= 29) {
                getWindow().getDecorView()
                    .setSystemUiVisibility(4098); // SYSTEM_UI_FLAG_IMMERSIVE_STICKY | SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        }
    }
}
