package androidx.core;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import plugin.adsdk.extras.NetworkConnectivityObserver;
import plugin.adsdk.service.AdModel;
import plugin.adsdk.service.AppOpenManager;

public final class AdPluginState {
    public static final AdPluginState a;

    public static AppOpenManager c;
    public static NetworkConnectivityObserver d;
    public static AdModel b;

    static {
        StringTable.D(-6312217310142L);
        StringTable.D(-6372346852286L);
        a = new AdPluginState();
    }

    /**
     * Never returns null. When b is unset, y33.E is called, and if that returns, throw null raises
     * NullPointerException.
     */
    public static AdModel a() {
        AdModel model = AdPluginState.b;
        if(model != null) {
            return model;
        }

        y33.E(StringDecryptor.v(-548371198910L, StringTable.a));
        throw null;
    }

    public static void b(Activity activity) {
        y33.g(activity, StringDecryptor.v(-4800388821950L, StringTable.a));
        // Stores the current date in the default preferences file. The text
        // follows the default locale, so it differs between locales, and apply() writes in the
        // background.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String date = new SimpleDateFormat(StringDecryptor.v(-4839043527614L, StringTable.a), Locale.getDefault()).format(new Date());
        preferences.edit().putString(StringDecryptor.v(-4886288167870L, StringTable.a), date).apply();
    }
}
