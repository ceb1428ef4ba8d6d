/*
 * Looks up the calendar's colours in the theme preferences file and falls back to the app's colour
 * resources when no colour has been stored.
 */
package gaj.calendar.calendarview;

import android.content.Context;

import androidx.core.content.ContextCompat;

import gaj.calendar.R;

/** Colours of the calendar, from the theme store that the application writes on its first run. */
public final class CalendarAppUtils {
    private CalendarAppUtils() {
    }

    /** The accent colour, or the primary one when primary is true. */
    public static int handleCalendarColor(Context context, boolean primary) {
        String key = primary ? "primary_color" : "accent_color";
        // The fallback is read from resources on every call, even when a stored colour is used.
        int fallback = ContextCompat.getColor(context, primary ? R.color.colorPrimary : R.color.colorAccent);
        return context.getSharedPreferences("[[example_app-theme-helper]]", Context.MODE_PRIVATE).getInt(key, fallback);
    }
}
