/*
 * Default month-tap handling for any Activity that implements it: opens MainActivity with the
 * chosen month and year as extras and waits for a result under request code 121.
 */
package androidx.core;

import android.app.Activity;
import android.content.Intent;

import gaj.calendar.activity.MainActivity;

/** Told by the year pages (YearPagesAdapter) when a month is tapped: the month screen opens on it (request 121). */
public interface YearMonthClickListener {
    default void onMonthClick(int year, int month) {
        Activity activity = (Activity) this;
        activity.startActivityForResult(new Intent(activity, MainActivity.class)
                .putExtra("select_month", month)
                .putExtra("select_year", year), 121);
    }
}
