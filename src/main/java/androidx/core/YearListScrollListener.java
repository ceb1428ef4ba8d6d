package androidx.core;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.activity.MainActivityCD;
import gaj.calendar.activity.YearlyActivity;

import java.util.function.IntConsumer;

/**
 * A year screen's year list scroll: once it rests on a page, the screen notes the page (c), the title
 * shows that year and the screen's refresh is queued (d).
 */
public final class YearListScrollListener extends RecyclerView.OnScrollListener {
    public final ActivityYearlyBinding a;
    public final PagerSnapHelper b;
    public final YearPagesAdapter e;
    public final IntConsumer c;
    public final Runnable d;

    public YearListScrollListener(YearlyActivity activity, PagerSnapHelper helper) {
        this(activity.binding, activity.yearAdapter, helper, position -> activity.lastPosition = position, activity::restartRefreshTimer);
    }

    public YearListScrollListener(MainActivityCD activity, PagerSnapHelper helper) {
        this(activity.binding, activity.adapter, helper, position -> activity.lastPosition = position, activity::postScrollRunnable);
    }

    private YearListScrollListener(ActivityYearlyBinding binding, YearPagesAdapter pages, PagerSnapHelper helper, IntConsumer rested, Runnable restartTimer) {
        this.a = binding;
        this.e = pages;
        this.b = helper;
        this.c = rested;
        this.d = restartTimer;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View page = b.findSnapView(recyclerView.getLayoutManager());
        if (page != null) {
            int position = recyclerView.getLayoutManager().getPosition(page);
            c.accept(position);
            a.h.setText(String.valueOf(e.g.get(position)));
            d.run();
        }
    }
}
