package androidx.core;

import android.content.Context;

import androidx.preference.PreferenceManager;

/** The app's theme store: the general theme ("light" or "dark") in the default preferences. */
public final class i84 {
    private final Context context;

    private i84(Context context) {
        this.context = context.getApplicationContext();
    }

    public static i84 c(Context context) {
        return new i84(context);
    }

    public void g(String theme) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("general_theme", theme).apply();
    }
}
