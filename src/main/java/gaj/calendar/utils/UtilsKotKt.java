/*
 * Applies a language code both as the JVM default locale and to the context's resource
 * configuration. Later string lookups through that context and PreferencesManager both see the new
 * language.
 */
package gaj.calendar.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class UtilsKotKt {

    /** Puts the context's resources in the language given by its code. */
    public static void setLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
