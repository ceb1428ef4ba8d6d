/*
 * Subclasses give one date both as a java.util.Date and as separate day, month and year numbers.
 */
package androidx.core;

import java.util.Date;

/** A date model; the month counts from 1 to 12. */
public abstract class CalendarDate {
    public abstract Date getDate();

    public abstract int getDay();

    public abstract int getMonth();

    public abstract int getYear();
}
