/*
 * Default tap handling mixed into SearchActivity: it casts itself to the activity, records where
 * the tapped event sits, and opens that event's details for a result under request code 120.
 */
package androidx.core;

import android.content.Intent;

import gaj.calendar.activity.EventDetailsActivity;
import gaj.calendar.activity.SearchActivity;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

/** Told by the search list when an item is tapped: its details open (request 120). */
public interface SearchItemClickListener {
    default void onItemClick(Event event, int position) {
        SearchActivity activity = (SearchActivity) this;
        // indexOf finds the event by equality in activity.events, not by the position passed in,
        // and gives -1 when the event is absent.
        activity.selectedPosition = activity.events.indexOf(event);
        activity.startActivityForResult(new Intent(activity, EventDetailsActivity.class)
                .putExtra("event_type", 1)
                .putExtra("event_details", event)
                .putExtra("event_name", event.getEventname())
                .putExtra("event_time", Utils.getLocalDate(event.getDate())), 120);
    }
}
