package androidx.core;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.model.AllEvent;
import gaj.calendar.model.Event;

import java.util.List;
import java.util.function.Predicate;

/**
 * Matches the event by id: kind 1 tests one item; the others look through a day of the month's list
 * and, when it holds the event, put the edited one in its place (0, 3, 4) or take it out (2).
 */
public final class MonthEventMatcher implements Predicate<Object> {
    public final MainActivity a;
    public final Event b;
    public final int c;

    public MonthEventMatcher(MainActivity activity, Event event, int kind) {
        this.a = activity;
        this.b = event;
        this.c = kind;
    }

    @Override
    public boolean test(Object item) {
        if (c == 1) {
            return ((Event) item).getEventId() == b.getEventId();
        }
        List<Event> events = ((AllEvent) item).getEventList();
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).getEventId() == b.getEventId()) {
                if (c == 2) {
                    events.remove(i);
                } else {
                    events.set(i, b);
                }
                return true;
            }
        }
        return false;
    }
}
