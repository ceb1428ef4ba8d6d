/*
 * One abstract method, so a lambda or method reference can serve as the listener.
 */
package androidx.core;

import gaj.calendar.model.Event;

import java.time.LocalDate;

/** Told when an item of the month's lists is tapped: the item, its day and its position. */
public interface EventClickListener {
    void onEventClick(Event event, LocalDate date, int position);
}
