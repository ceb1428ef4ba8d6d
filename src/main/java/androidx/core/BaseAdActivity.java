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

/**
 * Base screen for ad placements. Each placement reads its unit id from AdModel preferences. It
 * shows its container only when that id is non-empty and S() reports a connection; otherwise the
 * container is set to GONE.
 */
public abstract class BaseAdActivity extends AppCompatActivity {
    public static final za2 m0;
    /**
     * Shared by every instance. Each call to Y() replaces it with a new dialog.
     */
    public static Dialog n0;
    public Job h0;
    public final Lazy f0;
    public long k0;
    public final ActivityResultLauncher l0;
    public boolean i0;
    public boolean j0;
    public final Lazy g0;

    static {
        StringTable.D(-49717156803518L);
        m0 = new za2(20, 0);
    }

    /**
     * O() reads the AdModel from f0, and S() reads the connectivity observer from g0.
     */
    public BaseAdActivity() {
        AdModelInitializer modelInitializer = AdModelInitializer.J;
        this.f0 = LazyKt.lazy(modelInitializer);
        this.g0 = LazyKt.lazy(new ActivityActions(this, 1));
        // onResume hides the system bars only when j0 is false, so this default leaves them
        // visible.
        this.i0 = true;
        this.j0 = true;
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DefaultCallbacks(23));
        StringDecryptor.v(-41045617832894L, StringTable.a);
        this.l0 = launcher;
    }

    public final void K() {
        View view = findViewById(gaj.calendar.R.id.banner_ad_container);
        String[] table = StringTable.a;
        ViewGroup group = (ViewGroup) view;
        StringDecryptor.v(-41990510638014L, table);
        AdModel model = O();
        String key = StringDecryptor.v(-14837727392702L, table);
        String fallback = StringDecryptor.v(-14910741836734L, table);
        // A null result falls back to a second stored default. The visibility check below treats
        // an empty id as "no ad".
        String bannerId = model.preferences.getString(key, fallback);
        if (bannerId == null) {
            bannerId = StringDecryptor.v(-14915036804030L, table);
        }
        StringDecryptor.v(-42033460310974L, table);
        getLocalClassName();
        StringDecryptor.v(-42089294885822L, table);
        group.toString();
        StringDecryptor.v(-42179489199038L, table);
        // Both an id and a connection are required; 0 is VISIBLE and 8 is GONE.
        if (!TextUtils.isEmpty(bannerId) && S()) {
            group.setVisibility(0);
            AdsHelper.i(this, group, bannerId);
        } else {
            group.setVisibility(8);
        }
    }

    public final void L(ViewGroup group, boolean adaptive) {
        AdModel model = O();
        String[] table = StringTable.a;
        String key = StringDecryptor.v(-13630841582526L, table);
        String fallback = StringDecryptor.v(-13712445961150L, table);
        String bannerId = model.preferences.getString(key, fallback);
        if (bannerId == null) {
            bannerId = StringDecryptor.v(-13716740928446L, table);
        }
        StringDecryptor.v(-42939698410430L, table);
        getLocalClassName();
        StringDecryptor.v(-42995532985278L, table);
        Objects.toString(group);
        StringDecryptor.v(-43120087036862L, table);
        if (!TextUtils.isEmpty(bannerId) && S()) {
            group.setVisibility(0);
            StringDecryptor.v(-54467390632894L, table);
            StringDecryptor.v(-54506045338558L, table);
            StringDecryptor.v(-54561879913406L, table);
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
            AdsHelper.g(this, group, bannerId, adaptive);
            return;
        }
        group.setVisibility(8);
    }

    public final void M(RelativeLayout adContainer) {
        StringDecryptor.v(-42192374100926L, StringTable.a);

        AdModel adModel = O();
        String prefKey = StringDecryptor.v(-12806207861694L, StringTable.a);
        String prefDefault = StringDecryptor.v(-12896402174910L, StringTable.a);
        SharedPreferences prefs = adModel.preferences;
        String bannerId = prefs.getString(prefKey, prefDefault);
        if (bannerId == null) {
            bannerId = StringDecryptor.v(-12900697142206L, StringTable.a);
        }

        StringDecryptor.v(-42235323773886L, StringTable.a);
        getLocalClassName();
        StringDecryptor.v(-42291158348734L, StringTable.a);
        adContainer.toString();
        StringDecryptor.v(-42424302334910L, StringTable.a);
        AdModel adModel2 = O();
        String flagKey = StringDecryptor.v(-12904992109502L, StringTable.a);
        SharedPreferences prefs2 = adModel2.preferences;
        prefs2.getBoolean(flagKey, false);
        StringDecryptor.v(-42437187236798L, StringTable.a);
        AdModel adModel3 = O();
        String flagKey2 = StringDecryptor.v(-12904992109502L, StringTable.a);
        boolean bannerEnabled = adModel3.preferences.getBoolean(flagKey2, false);

        // When the stored flag is off, the container stays hidden even if an id and a connection
        // are present.
        if (!bannerEnabled) {
            adContainer.setVisibility(8);
        } else if (!TextUtils.isEmpty(bannerId) && S()) {
            adContainer.setVisibility(0);
            AdsHelper.i(this, adContainer, bannerId);
        } else {
            adContainer.setVisibility(8);
        }
    }

    /**
     * The stored mode decides what runs before the callback. 0 runs the callback at once, 1 goes
     * through Z, and 2 goes through a0 only while "rate_shown" is unset. Any other value runs the
     * callback directly.
     */
    public final void N() {
        ActivityActions callback = new ActivityActions(this, 2);
        AdModel model = O();
        String[] table = StringTable.a;
        String modeKey = StringDecryptor.v(-14300856480702L, table);
        if (model.preferences.getLong(modeKey, 0L) != 0L) {
            AdModel model1 = O();
            String modeKey1 = StringDecryptor.v(-14300856480702L, table);
            if (model1.preferences.getLong(modeKey1, 0L) == 1L) {
                Z(O().isNativeEnabled(), callback);
            } else {
                AdModel model2 = O();
                String modeKey2 = StringDecryptor.v(-14300856480702L, table);
                if (model2.preferences.getLong(modeKey2, 0L) == 2L
                        && !PreferenceManager.getDefaultSharedPreferences(this)
                                .getBoolean("rate_shown", false)) {
                    a0(O().isNativeEnabled(), callback);
                } else {
                    callback.b();
                }
            }
            return;
        }
        StringDecryptor.v(-49141631185854L, table);
        StringDecryptor.v(-49197465760702L, table);
        callback.b();
    }

    public final AdModel O() {
        return (AdModel) f0.getValue();
    }

    public final boolean P() {
        // The service is fetched before the version check even though older releases never use it.
        NotificationManager manager = (NotificationManager) getSystemService(StringDecryptor.v(-48750789161918L, StringTable.a));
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
    public final boolean Q(String... permissions) {
        for (String permission : permissions) {
            if (jb0.a(this, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public final boolean R() {
        return Q(StringDecryptor.v(-48596170339262L, StringTable.a));
    }

    public final boolean S() {
        return ((NetworkConnectivityObserver) g0.getValue()).isConnected();
    }

    public final void T(ViewGroup group, boolean small) {
        String[] table = StringTable.a;
        StringDecryptor.v(-43480864289726L, table);
        getLocalClassName();
        StringDecryptor.v(-43536698864574L, table);
        Objects.toString(group);
        StringDecryptor.v(-43661252916158L, table);
        AdModel model = O();
        String key = StringDecryptor.v(-13854179881918L, table);
        String fallback = StringDecryptor.v(-13935784260542L, table);
        String nativeId = model.preferences.getString(key, fallback);
        // A null stored id falls back before the emptiness test, the same way K and L do.
        if (!TextUtils.isEmpty(nativeId == null ? StringDecryptor.v(-13940079227838L, table) : nativeId) && S()) {
            group.setVisibility(0);
            StringDecryptor.v(-56421600752574L, table);
            StringDecryptor.v(-56460255458238L, table);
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
            // The id is read again here, through AdsHelper.a() rather than O().
            AdModel model1 = AdsHelper.a();
            String key1 = StringDecryptor.v(-13854179881918L, table);
            String fallback1 = StringDecryptor.v(-13935784260542L, table);
            String nativeId1 = model1.preferences.getString(key1, fallback1);
            AdsHelper.h(layout, group, nativeId1 == null ? StringDecryptor.v(-13940079227838L, table) : nativeId1, this);
            return;
        }
        group.setVisibility(8);
    }

    public final void U() {
        View view = findViewById(gaj.calendar.R.id.native_ad_container);
        String[] table = StringTable.a;
        ViewGroup group = (ViewGroup) view;
        AdModel model = O();
        String key = StringDecryptor.v(-14919331771326L, table);
        String fallback = StringDecryptor.v(-14992346215358L, table);
        String nativeId = model.preferences.getString(key, fallback);
        if (nativeId == null) {
            nativeId = StringDecryptor.v(-14996641182654L, table);
        }
        StringDecryptor.v(-43300475663294L, table);
        getLocalClassName();
        StringDecryptor.v(-43356310238142L, table);
        Objects.toString(group);
        StringDecryptor.v(-43467979387838L, table);
        if (!TextUtils.isEmpty(nativeId) && S()) {
            group.setVisibility(0);
            StringDecryptor.v(-63392332673982L, table);
            StringDecryptor.v(-63430987379646L, table);
            StringDecryptor.v(-63495411889086L, table);
            // This placement always uses the small native layout.
            AdsHelper.h(gaj.calendar.R.layout.ad_native_small, group, nativeId, this);
        } else {
            group.setVisibility(8);
        }
    }

    /**
     * The base version has no visible effect; subclasses override it to react to the flag.
     */
    public void X(boolean enabled) {
        String[] table = StringTable.a;
        StringDecryptor.v(-41595373646782L, table);
        getLocalClassName();
        StringDecryptor.v(-41651208221630L, table);
    }

    public final void Y() {
        // The dialog is only built here, not shown, and it overwrites any dialog built earlier.
        BaseAdActivity.n0 = new Dialog(this);
        if (BaseAdActivity.n0.getWindow() == null) {
            return;
        }
        Dialog dialog = BaseAdActivity.n0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Hides the title. A window feature has to be requested before setContentView, so
                // this step must stay ahead of the content.
                window.requestFeature(1);
            }
        }
        Dialog dialog2 = BaseAdActivity.n0;
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // Clears the dim-behind flag so the screen under the loader is not darkened.
                window2.clearFlags(2);
            }
        }
        View viewInflate = LayoutInflater.from(this).inflate(gaj.calendar.R.layout.ad_loading, null);
        Dialog dialog3 = BaseAdActivity.n0;
        if (dialog3 != null) {
            dialog3.setContentView(viewInflate);
        }
        TextView textView = (TextView) viewInflate.findViewById(gaj.calendar.R.id.loadingText);
        Context ctx = y33.z(this);
        String str = ctx.getString(gaj.calendar.R.string.loading_ads);
        textView.setText(str);
        Dialog dialog4 = BaseAdActivity.n0;
        if (dialog4 != null) {
            // The user cannot dismiss the loader with back or an outside tap.
            dialog4.setCancelable(false);
        }
        Dialog dialog5 = BaseAdActivity.n0;
        if (dialog5 != null) {
            Window window3 = dialog5.getWindow();
            if (window3 != null) {
                // A transparent background and a full-screen layout let the inflated view draw the
                // whole overlay.
                window3.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog6 = BaseAdActivity.n0;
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
    public void Z(boolean nativeEnabled, ActivityActions callback) {
        StringDecryptor.v(-49369264452542L, StringTable.a);
        callback.b();
    }

    /**
     * The default runs the callback straight away, like Z.
     */
    public void a0(boolean nativeEnabled, ActivityActions callback) {
        StringDecryptor.v(-49330609746878L, StringTable.a);
        callback.b();
    }

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        y33.z(this);
        // The incoming uiMode is saved before setTo overwrites it. Without this, the copied base
        // configuration would replace the requested uiMode.
        int uiMode = configuration.uiMode;
        configuration.setTo(getBaseContext().getResources().getConfiguration());
        configuration.uiMode = uiMode;
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(y33.z(base));
    }

    public final void b0(Action callback) {
        String[] table = StringTable.a;
        StringDecryptor.v(-46783694140350L, table);
        // Offline, the callback runs at once and no ad is requested.
        if (!S()) {
            callback.b();
            StringDecryptor.v(-46822348846014L, table);
            getLocalClassName();
            StringDecryptor.v(-46878183420862L, table);
            return;
        }
        AdsHelper.k(this, new ScreenCallbacks(14, callback));
    }

    public final void c0(ViewGroup group, boolean small) {
        String[] table = StringTable.a;
        AdModel model = O();
        String modeKey = StringDecryptor.v(-14300856480702L, table);
        // Checks run in order and each failure hides the container. The order is: mode 0, native
        // disabled, empty native id, mode other than 1 or 2, and finally no connection.
        if (model.preferences.getLong(modeKey, 0L) == 0L) {
            StringDecryptor.v(-45052822320062L, table);
            getLocalClassName();
            StringDecryptor.v(-45108656894910L, table);
            group.setVisibility(8);
            return;
        }
        if (!O().isNativeEnabled()) {
            StringDecryptor.v(-45220326044606L, table);
            getLocalClassName();
            StringDecryptor.v(-45276160619454L, table);
            group.setVisibility(8);
            return;
        }
        if (O().getNativeId().length() == 0) {
            StringDecryptor.v(-45400714671038L, table);
            getLocalClassName();
            StringDecryptor.v(-45456549245886L, table);
            group.setVisibility(8);
            return;
        }
        AdModel model1 = O();
        String modeKey1 = StringDecryptor.v(-14300856480702L, table);
        if (model1.preferences.getLong(modeKey1, 0L) != 2L) {
            AdModel model2 = O();
            String modeKey2 = StringDecryptor.v(-14300856480702L, table);
            if (model2.preferences.getLong(modeKey2, 0L) != 1L) {
                StringDecryptor.v(-45568218395582L, table);
                getLocalClassName();
                StringDecryptor.v(-45624052970430L, table);
                group.setVisibility(8);
                return;
            }
        }
        if (!S()) {
            StringDecryptor.v(-45748607022014L, table);
            getLocalClassName();
            StringDecryptor.v(-45804441596862L, table);
            group.setVisibility(8);
            return;
        }
        StringDecryptor.v(-61833259545534L, table);
        StringDecryptor.v(-61871914251198L, table);
        // The small flag picks the layout passed to every branch below.
        int layout = small ? gaj.calendar.R.layout.ad_native_small : gaj.calendar.R.layout.ad_native_big;
        StringDecryptor.v(-61901979022270L, table);
        StringDecryptor.v(-61957813597118L, table);
        Objects.toString(AdsHelper.k);
        StringDecryptor.v(-62099547517886L, table);
        AtomicBoolean loading = AdsHelper.f;
        loading.get();
        if (AdsHelper.k == null && loading.get()) {
            // A load is still running: show the ad once it arrives
            StringDecryptor.v(-62181151896510L, table);
            StringDecryptor.v(-62236986471358L, table);
            // AdsHelper.h is replaced, so only the most recent waiting container gets the pending ad.
            AdsHelper.h = new PendingNativeAdCallback(this, group, layout, 0);
        } else if (AdsHelper.k != null) {
            StringDecryptor.v(-62357245555646L, table);
            StringDecryptor.v(-62413080130494L, table);
            AdsHelper.j(this, group, layout);
        } else {
            StringDecryptor.v(-62529044247486L, table);
            StringDecryptor.v(-62584878822334L, table);
            AdsHelper.h(layout, group, AdsHelper.a().getNativeId(), this);
        }
    }

    public final void d0(Action callback) {
        String[] table = StringTable.a;
        StringDecryptor.v(-47127291524030L, table);
        StringDecryptor.v(-66398809781182L, table);
        StringDecryptor.v(-66437464486846L, table);
        AdsHelper.k(this, new AfterInterstitialAction(this, 6, callback));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // h0 keeps the job started here so onDestroy can end it together with the screen.
        this.h0 = StringDecryptor.F(ad6.o(this), np0.b, 0, new AdStateCoroutine(this, null), 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Job job = this.h0;
        job.cancel(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Bar hiding runs on every resume, because the system can bring the bars back while the
        // screen is paused.
        if (!this.j0) {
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
