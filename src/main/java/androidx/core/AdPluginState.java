/*
 * Keeps the ad plugin's shared objects in static fields for the whole process and offers two
 * helpers. One returns the ad model, or throws while it is unset. The other writes today's date
 * into the default preferences.
 */
package androidx.core;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import plugin.adsdk.extras.NetworkConnectivityObserver;
import plugin.adsdk.service.AdModel;
import plugin.adsdk.service.AppOpenManager;

public final class AdPluginState {
    public static final AdPluginState INSTANCE;

    /**
     * These fields start null and are filled by AdApplication.onCreate; nothing here guards reads
     * of appOpenManager or connectivityObserver.
     */
    public static AppOpenManager appOpenManager;
    public static NetworkConnectivityObserver connectivityObserver;
    public static AdModel adModel;

    static {
        INSTANCE = new AdPluginState();
    }

    /**
     * Never returns null. When adModel is unset, Intrinsics.throwUninitializedPropertyAccessException is
     * called, and if that returns, throw null raises NullPointerException.
     */
    public static AdModel getAdModel() {
        AdModel model = AdPluginState.adModel;
        if(model != null) {
            return model;
        }

        // The error message is decoded at runtime from StringTable.
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decode(-548371198910L, StringTable.entries));
        throw null;
    }

    public static void saveStartDate(Activity activity) {
        // Throws at once if activity is null.
        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decode(-4800388821950L, StringTable.entries));
        // Stores the current date in the default preferences file. The text
        // follows the default locale, so it differs between locales, and apply() writes in the
        // background.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String date = new SimpleDateFormat(StringDecryptor.decode(-4839043527614L, StringTable.entries), Locale.getDefault()).format(new Date());
        // Each call replaces the previous value under the same key, so only the latest save is
        // kept.
        preferences.edit().putString(StringDecryptor.decode(-4886288167870L, StringTable.entries), date).apply();
    }
}
