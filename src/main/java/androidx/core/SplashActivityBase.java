/*
 * Base for the splash screen. On a fresh start it sets the theme, resets app-open ad state and
 * collects consent, and after that the app moves to the next screen. onCreate runs the consent
 * flow only when there is no saved state. If ConsentManager is already initialized, ActionRunner 9
 * runs at once; otherwise the result goes to a ConsentCallback. launchNextScreen picks the
 * language, main or permission screen from stored preferences and granted permissions, starts it
 * and finishes the splash. The code casts this to Splash, so any other concrete subclass fails
 * with ClassCastException.
 */
package androidx.core;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.preference.PreferenceManager;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.OtherPermissionActivity;
import gaj.calendar.activity.OverlayPermissionActivity;
import gaj.calendar.activity.PermissionActivity;
import gaj.calendar.activity.Splash;
import gaj.calendar.language.SelectLanguagesActivity;
import gaj.calendar.utils.PreferencesUtility;

import kotlin.jvm.internal.Intrinsics;

import plugin.adsdk.service.AppOpenManager;

public abstract class SplashActivityBase extends BaseActivity {
    public static final int DEFAULT_FLAGS;

    public ConsentManager consentManager;
    public boolean mAdsInitialized;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Choices are made in order. The language screen is shown until pref_language_selection_shown
     * is true. After that, if the call-end screen is off, the main screen opens. If it is on, a
     * missing notification or other permission, or an extra permission need, leads to a permission
     * screen. If all of those are granted but overlays are not allowed, an overlay permission
     * screen opens; otherwise the main screen opens.
     */
    public static final void launchNextScreen(SplashActivityBase splashActivityBase) {
        Splash splash = (Splash) splashActivityBase;
        Intent intent;
        if (!PreferenceManager.getDefaultSharedPreferences(splash)
                .getBoolean("pref_language_selection_shown", false)) {
            intent = new Intent(splash, SelectLanguagesActivity.class).putExtra(Constant.IS_FROM_SPLASH, true);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(this, SelectLangu\u2026ant.IS_FROM_SPLASH, true)");
        } else {
            LocaleHelper.onAttach(splash);
            if (!PreferencesUtility.getShowCallEndScreen(splash)) {
                intent = new Intent(splash, MainActivity.class);
            } else {
                boolean hasNotificationPermission = splash.hasNotificationPermission();
                // If the ad model is not yet marked shown, it is marked and the specific overlay
                // or other-permission screen is used. Once the flag is set, later calls fall back
                // to the generic PermissionActivity.
                Class target = PermissionActivity.class;
                if (hasNotificationPermission && splash.hasOtherPermissions() && !PermissionStrings.needsExtraPermission(splash)) {
                    if (!Settings.canDrawOverlays(splash)) {
                        if (!AdsHelper.getAdModel().isShown()) {
                            AdsHelper.getAdModel().markShown();
                            target = OverlayPermissionActivity.class;
                        }
                        intent = new Intent(splash, target);
                    } else {
                        intent = new Intent(splash, MainActivity.class);
                    }
                } else {
                    if (!AdsHelper.getAdModel().isShown()) {
                        AdsHelper.getAdModel().markShown();
                        target = OtherPermissionActivity.class;
                    }
                    intent = new Intent(splash, target);
                }
            }
        }
        // Finishing right after starting the next screen means Back does not return to the splash.
        splashActivityBase.startActivity(intent);
        splashActivityBase.finish();
    }

    /**
     * Ad state changes are ignored on the splash screen.
     */
    @Override // androidx.core.BaseAdActivity
    public final void onAdStateChanged(boolean z) {
    }

    /** Notifications may be posted (no permission needed before Android 13). */
    public final boolean hasNotificationPermission() {
        return areNotificationsEnabled();
    }

    /** The phone-state permission that the after-call screen needs is granted. */
    public final boolean hasOtherPermissions() {
        return isPermissionGranted();
    }

    @Override // androidx.core.BaseAdActivity
    public void onCreate(Bundle bundle) {
        try {
            // The theme is set before super.onCreate so the views use it. Any failure is only
            // printed, and the default theme stays.
            setTheme(ThemeManager.getInstance((Splash) this).getThemeResId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only on a fresh start are the app-open ad cache and last key cleared, the start date
        // saved and shouldShowAds turned off. A recreated activity keeps its current ad state.
        if (bundle == null) {
            AppOpenManager.cache.clear();
            AppOpenManager.lastKey = "";
            AdPluginState.saveStartDate(this);
            shouldShowAds = false;
        }
        super.onCreate(bundle);
        this.consentManager = ConsentManager.Companion.getInstance(this);
        if (bundle == null) {
            String[] entries = StringTable.entries;
            ConsentManager manager = this.consentManager;
            // Throws Kotlin's uninitialized-property exception when the manager is null, so the
            // throw null after it is never reached.
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decode(-79068963304382L, entries));
                throw null;
            }
            ActionRunner action = new ActionRunner(9, this);
            // When the manager is already initialized, the follow-up action runs straight away and
            // no consent lookup takes place.
            if (manager.initialized.get()) {
                action.execute();
            } else {
                ConsentStore store = manager.store;
                ConsentCallback callback = new ConsentCallback(this, manager, action);
                // A timestamp of 0 means no answer has been stored, which forces a new check just
                // like an expired one.
                long timestamp = store.prefs.getLong("GDPR_CONSENT_TIMESTAMP", 0L);
                // A stored answer is reused for one day, then consent is requested again
                if (timestamp == 0L || System.currentTimeMillis() - timestamp >= 86400000L) {
                    // When consent is not required, a stored true status counts as given.
                    // Otherwise the status is written as false and consent is treated as denied.
                    if (!store.requirement.isRequired()) {
                        if (store.prefs.getBoolean("GDPR_CONSENT_STATUS", false)) {
                            callback.onConsentGiven();
                        } else {
                            store.prefs.edit().putBoolean("GDPR_CONSENT_STATUS", false).apply();
                            callback.onConsentDenied();
                        }
                    } else {
                        // When consent is required, the consent service is asked. The debug
                        // settings add one test-device id, and params copies appId from
                        // baseParams, which is never assigned here.
                        ConsentDebugSettings.Builder builder = new ConsentDebugSettings.Builder(this);
                        builder.testDeviceHashedIds.add("");
                        ConsentDebugSettings debugSettings = builder.build();
                        ConsentRequestParameters baseParams = new ConsentRequestParameters();
                        baseParams.tagForUnderAge = false;
                        baseParams.debugSettings = debugSettings;
                        ConsentRequestParameters params = new ConsentRequestParameters();
                        params.tagForUnderAge = false;
                        params.appId = baseParams.appId;
                        params.debugSettings = debugSettings;
                        ConsentInformation client = store.consentInfo;
                        ConsentSuccessListener onSuccess = new ConsentSuccessListener(store, this, callback, 14);
                        ConsentFailureListener onFailure = new ConsentFailureListener(store, 10, callback);
                        // requestStarted is set while holding the client's lock, before the
                        // request task is posted.
                        synchronized (client.lock) {
                            client.requestStarted = true;
                        }
                        ConsentRequester requester = client.requester;
                        // The request runs on the requester's executor, with success and failure
                        // listeners that both hold callback.
                        ConsentRequestTask task = new ConsentRequestTask(requester, this, params, onSuccess, onFailure, 3);
                        requester.executor.execute(task);
                    }
                } else {
                    if (store.prefs.getBoolean("GDPR_CONSENT_STATUS", false)) {
                        callback.onConsentGiven();
                    } else {
                        callback.onConsentDenied();
                    }
                }
            }
        }
        // A back-press callback is registered on every creation, including a recreation, unlike
        // the consent flow.
        androidx.activity.OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        BackPressCallback backCallback = new BackPressCallback(this, 5);
        dispatcher.addCallback(backCallback);
    }
}
