package androidx.core;

import android.view.View;

import gaj.calendar.activity.SearchActivity;

/** Search steps: 0 loads the items again; 1 shows "no data". */
public final class SearchRunnable implements Runnable {
    public final SearchActivity H;
    public final int b;

    public SearchRunnable(SearchActivity activity, int kind) {
        this.H = activity;
        this.b = kind;
    }

    @Override
    public void run() {
        if (b == 0) {
            gaj.calendar.utils.Utils.getAPIData(H, new SearchDataLoadListener(H), false);
            return;
        }
        ((View) H.binding.f).setVisibility(View.GONE);
        ((View) H.binding.g).setVisibility(View.GONE);
        ((View) H.binding.j).setVisibility(View.VISIBLE);
    }
}
