package androidx.core;

import java.util.Calendar;
import java.util.Date;

/** Today, as the date model CalendarDate. */
public final class CalendarDateItem extends CalendarDate {
    private final Calendar today = Calendar.getInstance();

    @Override
    public Date c() {
        return today.getTime();
    }

    @Override
    public int d() {
        return today.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int e() {
        return today.get(Calendar.MONTH) + 1;
    }

    @Override
    public int f() {
        return today.get(Calendar.YEAR);
    }
}
