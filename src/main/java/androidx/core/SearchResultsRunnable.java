/*
 * Runs when search data has arrived: it hides the progress view binding.f, re-applies the query so
 * the list is filtered again, and on the first load scrolls the list to today's item. Until the
 * activity has its adapter, it reposts itself on the search field.
 */
package androidx.core;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.activity.SearchActivity;

/** Shows the loaded items (kind 0), filtered by the text typed so far; the first load starts at today. */
public final class SearchResultsRunnable implements Runnable {
    public final SearchActivity activity;
    public final int kind;

    public SearchResultsRunnable(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // An answer that comes before onCreate has made the list and its watcher waits for them.
        if (activity.adapter == null) {
            ((View) activity.binding.i).post(this);
            return;
        }
        ((View) activity.binding.f).setVisibility(View.GONE);
        EditText input = (EditText) activity.binding.i;
        // Setting the text to itself fires the field's text watchers, so the current query is
        // applied again over the newly loaded items.
        input.setText(input.getText());
        RecyclerView list = (RecyclerView) activity.binding.g;
        // initialLoad is cleared only when the jump really happens, so a later run can still
        // scroll if this time the list was hidden or todayIndex was negative.
        if (activity.initialLoad && activity.todayIndex >= 0 && list.getVisibility() == View.VISIBLE) {
            activity.initialLoad = false;
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(activity.todayIndex, 0);
        }
    }
}
