/*
 * Stores the general theme under general_theme in the default preferences and maps it onto
 * AppCompat's global night mode. Each getInstance builds a new wrapper on the application context,
 * so no activity is held. Any stored value other than "dark", including a missing one, gives
 * light.
 */
package androidx.core;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import gaj.calendar.R;

/**
 * The app's theme store: the general theme ("light" or "dark") in the default preferences, applied
 * as the app's night mode.
 */
public final class ThemeManager {
    private final Context context;

    private ThemeManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ThemeManager getInstance(Context context) {
        return new ThemeManager(context);
    }

    public void setGeneralTheme(String theme) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("general_theme", theme).apply();
        apply(theme);
    }

    /** Applies the stored theme and returns the app's theme. */
    public int getThemeResId() {
        apply(PreferenceManager.getDefaultSharedPreferences(context).getString("general_theme", "light"));
        // The style is always the same; day or night comes from the night mode set just above.
        return R.style.AppTheme;
    }

    private static void apply(String theme) {
        AppCompatDelegate.setDefaultNightMode("dark".equals(theme) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
