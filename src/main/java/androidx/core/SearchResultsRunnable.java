package androidx.core;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.activity.SearchActivity;

/** Shows the loaded items (kind 0), filtered by the text typed so far; the first load starts at today. */
public final class SearchResultsRunnable implements Runnable {
    public final SearchActivity a;
    public final int b;

    public SearchResultsRunnable(SearchActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void run() {
        // An answer that comes before onCreate has made the list and its watcher waits for them.
        if (a.adapter == null) {
            ((View) a.binding.i).post(this);
            return;
        }
        ((View) a.binding.f).setVisibility(View.GONE);
        EditText input = (EditText) a.binding.i;
        input.setText(input.getText());
        RecyclerView list = (RecyclerView) a.binding.g;
        if (a.initialLoad && a.todayIndex >= 0 && list.getVisibility() == View.VISIBLE) {
            a.initialLoad = false;
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(a.todayIndex, 0);
        }
    }
}
