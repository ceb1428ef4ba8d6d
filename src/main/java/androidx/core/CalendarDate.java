package androidx.core;

import java.util.Date;

/** A date model: c the date, d the day of month, e the month (1 to 12), f the year. */
public abstract class CalendarDate {
    public abstract Date c();

    public abstract int d();

    public abstract int e();

    public abstract int f();
}
