package androidx.core;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.MainActivityCD;
import gaj.calendar.model.AllEvent;
import gaj.calendar.model.Event;

import java.util.List;
import java.util.function.Predicate;

/**
 * Matches the event by id: kind 1 tests one item; the others look through a day of the month's list
 * and, when it holds the event, put the edited one in its place (0, 3, 4) or take it out (2).
 */
public final class fa2 extends RecyclerView.OnScrollListener implements Predicate<Object> {
    public final MainActivity a;
    public final Event b;
    public final int c;

    public fa2(MainActivity activity, Event event, int kind) {
        this.a = activity;
        this.b = event;
        this.c = kind;
    }

    public MainActivityCD d;
    public PagerSnapHelper e;

    /** MainActivityCD's year list: once it rests on a page, the title shows that year and a refresh is queued. */
    public fa2(MainActivityCD activity, PagerSnapHelper helper) {
        this.a = null;
        this.b = null;
        this.c = -1;
        this.d = activity;
        this.e = helper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        View page = newState == RecyclerView.SCROLL_STATE_IDLE ? e.findSnapView(recyclerView.getLayoutManager()) : null;
        if (page != null) {
            d.lastPosition = recyclerView.getLayoutManager().getPosition(page);
            d.binding.h.setText(String.valueOf(d.adapter.g.get(d.lastPosition)));
            d.postScrollRunnable();
        }
    }

    @Override
    public boolean test(Object item) {
        if (c == 1) {
            return ((Event) item).getEventId() == b.getEventId();
        }
        List<Event> events = ((AllEvent) item).getEventList();
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).getEventId() == b.getEventId()) {
                if (c == 2) {
                    events.remove(i);
                } else {
                    events.set(i, b);
                }
                return true;
            }
        }
        return false;
    }
}
