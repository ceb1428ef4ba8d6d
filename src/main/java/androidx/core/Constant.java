package androidx.core;

import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * The app's constants: the stored date format of Event.Date, the preference key of the cached
 * holidays, the from-splash extra and the year range of the calendars.
 */
public final class Constant {
    public static final DateTimeFormatter a = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
    public static final SimpleDateFormat b = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static final String d = "pref_holiday_event_list";
    public static final String e = "IS_FROM_SPLASH";
    public static final int g = 1971;
    public static final int h = 2100;

    private Constant() {
    }
}
