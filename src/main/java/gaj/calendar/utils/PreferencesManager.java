/*
 * Reports the language of the JVM's default locale, which UtilsKotKt.setLocale sets, so it
 * reflects the last language applied.
 */
package gaj.calendar.utils;

import java.util.Locale;

/** The app's language choice, read without a Context. */
public final class PreferencesManager {

    /** The app applies the saved language as the default locale when it starts (LocaleHelper.onAttach). */
    public static String getUserSelectedLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
