package androidx.core;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.model.AllEvent;

import java.util.function.Predicate;

/** The day of the month's list that is the day of the opened item (MainActivity.eventDate). */
public final class EventDayMatcher implements Predicate<AllEvent> {
    public final int a;
    public final MainActivity b;

    public EventDayMatcher(int kind, MainActivity activity) {
        this.a = kind;
        this.b = activity;
    }

    @Override
    public boolean test(AllEvent day) {
        return day.getTitleDate() != null && day.getTitleDate().equals(b.eventDate);
    }
}
