package androidx.core;

import gaj.calendar.activity.SearchActivity;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.util.List;

/** Receives all the items for the search screen. */
public final class SearchDataLoadListener implements Utils.OnDataLoadListener {
    public final SearchActivity a;

    public SearchDataLoadListener(SearchActivity activity) {
        this.a = activity;
    }

    @Override
    public void onDataLoad(List<Event> eventList) {
        SearchActivity.updateEvents(a, eventList);
    }

    @Override
    public void onDataLoading() {
    }
}
