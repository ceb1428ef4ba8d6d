/*
 * Methods a host implements to be told that an event was edited or deleted.
 */
package gaj.calendar.utils;

import gaj.calendar.model.Event;

public interface EventDetailsCallback {
    void onEditEvent(Event event);

    void onDeleteEvent(Event event);
}
