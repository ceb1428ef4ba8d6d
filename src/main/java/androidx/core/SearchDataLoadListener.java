/*
 * Passes events from Utils' data-load callback to the search screen through
 * SearchActivity.updateEvents, with the activity given explicitly; the loading-started signal is
 * ignored.
 */
package androidx.core;

import gaj.calendar.activity.SearchActivity;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.util.List;

/** Receives all the items for the search screen. */
public final class SearchDataLoadListener implements Utils.OnDataLoadListener {
    public final SearchActivity activity;

    public SearchDataLoadListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoad(List<Event> eventList) {
        SearchActivity.updateEvents(activity, eventList);
    }

    @Override
    public void onDataLoading() {
    }
}
