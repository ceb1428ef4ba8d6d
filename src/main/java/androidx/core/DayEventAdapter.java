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
 * The list of one day's items on the month screen: e the items, i their day, f told of a tap (through
 * SharedClickListener kind 9, which takes one tap per two seconds, j the last one).
 */
public final class DayEventAdapter extends RecyclerView.Adapter<DayEventViewHolder> {
    public final Activity c;
    public List<Event> e;
    public EventClickListener f;
    public LocalDate i;
    public long j;

    public DayEventAdapter(Activity activity, EventClickListener listener, boolean unused) {
        this.c = activity;
        this.f = listener;
    }

    /** Puts the edited item in place of the one at position. */
    public void a(int position, Event event) {
        if (e != null && position >= 0 && position < e.size()) {
            e.set(position, event);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return e == null ? 0 : e.size();
    }

    @Override
    public DayEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayEventViewHolder(LayoutInflater.from(c).inflate(R.layout.item_event, parent, false), this);
    }

    @Override
    public void onBindViewHolder(DayEventViewHolder holder, int position) {
        MonthCountryLanguageAdapter.bindEvent(c, holder.itemView, e.get(position));
        holder.itemView.setOnClickListener(new SharedClickListener(9, holder));
    }
}
