/*
 * Predicate used while scanning one day's events for a given id; for edit kinds it also writes the
 * new event into list as a side effect of matching.
 */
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
    public final MainActivity activity;
    public final Event event;
    public final List<Event> list;
    public final int kind;

    public DayEventMatcher(MainActivity activity, Event event, List<Event> list, int kind) {
        this.activity = activity;
        this.event = event;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public boolean test(Event item) {
        // Items with another id are passed over and left untouched.
        if (item.getEventId() != event.getEventId()) {
            return false;
        }
        if (kind != 2 && kind != 5) {
            // indexOf finds item through Event equality, and the slot is then replaced in place.
            // For example, id 7 at index 2 becomes the edited event at index 2, and the list keeps
            // its length and order.
            list.set(list.indexOf(item), event);
        }
        return true;
    }
}
