package androidx.core;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.activity.YearlyActivity;

/** The year list's scroll: once it rests on a page, the title shows that year and a refresh is queued. */
public final class az4 extends RecyclerView.OnScrollListener {
    public final YearlyActivity a;
    public final PagerSnapHelper b;

    public az4(YearlyActivity activity, PagerSnapHelper helper) {
        this.a = activity;
        this.b = helper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View page = b.findSnapView(recyclerView.getLayoutManager());
        if (page != null) {
            int position = recyclerView.getLayoutManager().getPosition(page);
            a.lastPosition = position;
            a.binding.h.setText(String.valueOf(a.yearAdapter.g.get(position)));
            a.restartRefreshTimer();
        }
    }
}
