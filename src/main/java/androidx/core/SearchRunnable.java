/*
 * Holds two search steps in one class. Kind 0 starts a fresh API load whose result reaches
 * SearchDataLoadListener, and any other kind hides the progress view and the list and shows the
 * empty view binding.j.
 */
package androidx.core;

import android.view.View;

import gaj.calendar.activity.SearchActivity;

/** Search steps: 0 loads the items again; 1 shows "no data". */
public final class SearchRunnable implements Runnable {
    public final SearchActivity activity;
    public final int kind;

    public SearchRunnable(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            gaj.calendar.utils.Utils.getAPIData(activity, new SearchDataLoadListener(activity), false);
            return;
        }
        ((View) activity.binding.f).setVisibility(View.GONE);
        ((View) activity.binding.g).setVisibility(View.GONE);
        ((View) activity.binding.j).setVisibility(View.VISIBLE);
    }
}
