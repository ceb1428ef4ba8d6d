/*
 * Gives today's date through the CalendarDate getters, all read from one Calendar taken when the
 * object is built.
 */
package androidx.core;

import java.util.Calendar;
import java.util.Date;

/** Today, as the date model CalendarDate. */
public final class CalendarDateItem extends CalendarDate {
    /**
     * Captured once, so an object kept past midnight still reports the day it was made.
     */
    private final Calendar today = Calendar.getInstance();

    @Override
    public Date getDate() {
        return today.getTime();
    }

    @Override
    public int getDay() {
        return today.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int getMonth() {
        // Calendar.MONTH counts from 0, so adding 1 turns January from 0 into 1.
        return today.get(Calendar.MONTH) + 1;
    }

    @Override
    public int getYear() {
        return today.get(Calendar.YEAR);
    }
}
