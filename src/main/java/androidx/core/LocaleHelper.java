/*
 * Stores a language code in the default preferences and builds a context whose configuration uses
 * that locale. onAttach reapplies the stored code, so it fits a context being attached. setLocale
 * also changes the JVM default locale for the whole process.
 */
package androidx.core;

import android.content.Context;
import android.content.res.Configuration;

import androidx.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's locale helper. The chosen language is kept in the default preferences under
 * "Locale.Helper.Selected.Language".
 */
public final class LocaleHelper {
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    private LocaleHelper() {
    }

    /** The saved language code, "en" until one is chosen. */
    public static String getLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, "en");
    }

    /** Wraps the context in the saved language. */
    public static Context onAttach(Context context) {
        return setLocale(context, getLanguage(context));
    }

    /** Saves the language and returns the context with it applied. */
    public static Context setLocale(Context context, String language) {
        // Every call saves, including onAttach's, which writes back the same value it just read.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // The configuration is copied, so the passed context's resources keep their own. Layout
        // direction follows the locale, so right-to-left languages flip the layout.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        // createConfigurationContext returns a new context; only that returned context carries the
        // locale, so callers must use it.
        return context.createConfigurationContext(configuration);
    }
}
