package androidx.core;

import gaj.calendar.model.Event;

import java.util.function.Predicate;

/** An item with the id of the given event. */
public final class EventIdMatcher implements Predicate<Event> {
    public final int a;
    public final Event b;

    public EventIdMatcher(int kind, Event event) {
        this.a = kind;
        this.b = event;
    }

    @Override
    public boolean test(Event item) {
        return item.getEventId() == b.getEventId();
    }
}
