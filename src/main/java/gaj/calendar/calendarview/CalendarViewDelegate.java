/*
 * One static week start, read by CalendarView and, through weekOffset, by MonthView whenever they
 * draw.
 */
package gaj.calendar.calendarview;

/** Settings shared by the calendar views. */
public final class CalendarViewDelegate {
    /** The first day of the week, as java.util.Calendar numbers it (1 Sunday, 2 Monday, 7 Saturday). */
    public static int mWeekStart = java.util.Calendar.SUNDAY;

    private CalendarViewDelegate() {
    }
}
