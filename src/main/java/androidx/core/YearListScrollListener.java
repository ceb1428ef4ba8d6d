/*
 * A scroll listener shared by YearlyActivity and MainActivityCD. Each public constructor takes the
 * binding and year adapter from its activity, and wraps the activity's position field and refresh
 * method as an IntConsumer and a Runnable. When scrolling stops, the PagerSnapHelper's snapped
 * page gives the adapter position. That position is reported, shown as the title's year, and
 * followed by the refresh.
 */
package androidx.core;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.activity.MainActivityCD;
import gaj.calendar.activity.YearlyActivity;

import java.util.function.IntConsumer;

/**
 * A year screen's year list scroll: once it rests on a page, the screen notes the page (rested), the title
 * shows that year and the screen's refresh is queued (restartTimer).
 */
public final class YearListScrollListener extends RecyclerView.OnScrollListener {
    public final ActivityYearlyBinding binding;
    public final PagerSnapHelper helper;
    public final YearPagesAdapter pages;
    public final IntConsumer rested;
    public final Runnable restartTimer;

    public YearListScrollListener(YearlyActivity activity, PagerSnapHelper helper) {
        this(activity.binding, activity.yearAdapter, helper, position -> activity.lastPosition = position, activity::restartRefreshTimer);
    }

    public YearListScrollListener(MainActivityCD activity, PagerSnapHelper helper) {
        this(activity.binding, activity.adapter, helper, position -> activity.lastPosition = position, activity::postScrollRunnable);
    }

    private YearListScrollListener(ActivityYearlyBinding binding, YearPagesAdapter pages, PagerSnapHelper helper, IntConsumer rested, Runnable restartTimer) {
        this.binding = binding;
        this.pages = pages;
        this.helper = helper;
        this.rested = rested;
        this.restartTimer = restartTimer;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling are ignored and only idle is acted on, so one fling leads to a
        // single title update.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View page = helper.findSnapView(recyclerView.getLayoutManager());
        // findSnapView returns null when no child is laid out, and then nothing changes.
        if (page != null) {
            int position = recyclerView.getLayoutManager().getPosition(page);
            rested.accept(position);
            // The position indexes years directly; for example, page 0 shows Constant.MIN_YEAR.
            binding.tvTitle.setText(String.valueOf(pages.years.get(position)));
            restartTimer.run();
        }
    }
}
