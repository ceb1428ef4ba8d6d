/*
 * Shows a list of Event rows inflated from item_event and bound by
 * MonthCountryLanguageAdapter.bindEvent. Each holder keeps a reference back to this adapter. Each
 * row's click goes through a SharedClickListener of kind 9 built on that holder, which gives it a
 * path to this adapter's fields. events and date are public and set from outside; until events is
 * set, the list is empty.
 */
package androidx.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.R;
import gaj.calendar.model.Event;

import java.time.LocalDate;
import java.util.List;

/**
 * The list of one day's items on the month screen: the events of date, the listener told of a tap
 * (through SharedClickListener kind 9, which takes one tap per two seconds, lastClickTime the last one).
 */
public final class DayEventAdapter extends RecyclerView.Adapter<DayEventViewHolder> {
    public final Activity activity;
    /**
     * Null until assigned; while null, getItemCount reports 0 and updateItem does nothing.
     */
    public List<Event> events;
    public EventClickListener listener;
    public LocalDate date;
    /**
     * One value shared by all rows, so the gap between accepted taps applies across the whole list
     * rather than per row.
     */
    public long lastClickTime;

    public DayEventAdapter(Activity activity, EventClickListener listener, boolean unused) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Puts the edited item in place of the one at position. */
    public void updateItem(int position, Event event) {
        // Out-of-range positions and a null list are ignored instead of throwing; for example,
        // position 3 on a list of three items changes nothing.
        if (events != null && position >= 0 && position < events.size()) {
            events.set(position, event);
            // Redraws only that row rather than the whole list.
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return events == null ? 0 : events.size();
    }

    @Override
    public DayEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayEventViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_event, parent, false), this);
    }

    @Override
    public void onBindViewHolder(DayEventViewHolder holder, int position) {
        MonthCountryLanguageAdapter.bindEvent(activity, holder.itemView, events.get(position));
        // A new listener is attached on every bind, so a recycled row never keeps the previous
        // item's handler.
        holder.itemView.setOnClickListener(new SharedClickListener(9, holder));
    }
}
