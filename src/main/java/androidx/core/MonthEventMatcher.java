/*
 * A predicate applied to the month screen's lists. With kind 1 it is tested against single Event
 * objects; with any other kind it is tested against AllEvent day groups and edits their item lists
 * as a side effect of testing.
 */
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
    public final MainActivity activity;
    public final Event event;
    public final int kind;

    public MonthEventMatcher(MainActivity activity, Event event, int kind) {
        this.activity = activity;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        // Kind 1 only compares ids and changes nothing.
        if (kind == 1) {
            return ((Event) item).getEventId() == event.getEventId();
        }
        List<Event> events = ((AllEvent) item).getEventList();
        // Stops at the first item whose id matches, so a later duplicate in the same day is left
        // as it is.
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).getEventId() == event.getEventId()) {
                // Any kind other than 1 and 2 takes the replacing branch.
                if (kind == 2) {
                    events.remove(i);
                } else {
                    events.set(i, event);
                }
                return true;
            }
        }
        return false;
    }
}
