package androidx.core;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.model.Event;

import java.util.List;
import java.util.function.Predicate;

/**
 * Finds the item with the event's id in one day's list. Kinds 0, 1, 3, 4, 6 and 7 (an edit) put the
 * edited event in its place; 2 and 5 (a delete) only find it, since the delete broadcast already took
 * it out of the list.
 */
public final class DayEventMatcher implements Predicate<Event> {
    public final MainActivity a;
    public final Event b;
    public final List<Event> c;
    public final int d;

    public DayEventMatcher(MainActivity activity, Event event, List<Event> list, int kind) {
        this.a = activity;
        this.b = event;
        this.c = list;
        this.d = kind;
    }

    @Override
    public boolean test(Event item) {
        if (item.getEventId() != b.getEventId()) {
            return false;
        }
        if (d != 2 && d != 5) {
            c.set(c.indexOf(item), b);
        }
        return true;
    }
}
