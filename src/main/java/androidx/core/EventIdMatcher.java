/*
 * Predicate that matches any item whose id equals the given event's id, whatever its other fields
 * hold.
 */
package androidx.core;

import gaj.calendar.model.Event;

import java.util.function.Predicate;

/** An item with the id of the given event. */
public final class EventIdMatcher implements Predicate<Event> {
    public final int kind;
    public final Event event;

    public EventIdMatcher(int kind, Event event) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public boolean test(Event item) {
        return item.getEventId() == event.getEventId();
    }
}
