/*
 * A plain year/month/day value whose identity is its text. equals and hashCode both go through
 * toString, so two instances with the same fields are equal and can serve as map keys.
 */
package gaj.calendar.calendarview;

import java.io.Serializable;
import java.util.Locale;

/** A day of the calendar views (month 1 to 12); toString is the key of the day's mark. */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Calendar && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        // Zero-pads the fields to four, two and two digits, so year 12, month 3, day 5 gives
        // "00120305". Locale.ROOT keeps the digits ASCII whatever the default locale.
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
