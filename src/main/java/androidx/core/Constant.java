/*
 * Static constants only; the private constructor stops anyone from creating an instance.
 */
package androidx.core;

import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * The app's constants: the stored date format of Event.Date, the preference key of the cached
 * holidays, the from-splash extra and the year range of the calendars.
 */
public final class Constant {
    /**
     * Both formatters use the same yyyy-MM-dd pattern with Locale.ENGLISH, so text written by one
     * reads with the other and does not depend on the device language.
     */
    public static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static final String HOLIDAY_EVENT_LIST = "pref_holiday_event_list";
    public static final String IS_FROM_SPLASH = "IS_FROM_SPLASH";
    public static final int MIN_YEAR = 1971;
    public static final int MAX_YEAR = 2100;

    private Constant() {
    }
}
