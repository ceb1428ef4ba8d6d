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

public final class u60 {
    public static final u60 a;

    public static AppOpenManager c;
    public static NetworkConnectivityObserver d;
    public static AdModel b;

    static {
        kx4.D(-6312217310142L);
        kx4.D(-6372346852286L);
        a = new u60();
    }

    /**
     * Never returns null. When b is unset, y33.E is called, and if that returns, throw null raises
     * NullPointerException.
     */
    public static AdModel a() {
        AdModel model = u60.b;
        if(model != null) {
            return model;
        }

        y33.E(xq1.v(-548371198910L, kx4.a));
        throw null;
    }

    public static void b(Activity activity) {
        y33.g(activity, xq1.v(-4800388821950L, kx4.a));
        // Stores the current date in the default preferences file. The text
        // follows the default locale, so it differs between locales, and apply() writes in the
        // background.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String date = new SimpleDateFormat(xq1.v(-4839043527614L, kx4.a), Locale.getDefault()).format(new Date());
        preferences.edit().putString(xq1.v(-4886288167870L, kx4.a), date).apply();
    }
}
