/*
 * Binds search results into item_event rows. MonthCountryLanguageAdapter.bindEvent fills each row,
 * and this adapter then puts the event's date, in the locale's medium style, in front of the time
 * text. setItems only swaps the list, so the caller must send a notify call afterwards. listener
 * must hold a SearchItemClickListener before any row is tapped.
 */
package androidx.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.R;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.List;

/** The search list: the items with their day; a tap goes to listener (a SearchItemClickListener). */
public final class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public List<Event> events;
    public Object listener;

    public SearchAdapter(Activity activity, List<Event> events) {
        this.activity = activity;
        this.events = events;
    }

    public void setItems(List<Event> events) {
        this.events = events;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_event, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Event event = events.get(position);
        MonthCountryLanguageAdapter.bindEvent(activity, holder.itemView, event);
        // When getLocalDate returns null, the time text stays as bindEvent wrote it. Otherwise a
        // time text of 10:00 becomes the medium-style date, two spaces, then 10:00.
        LocalDate day = Utils.getLocalDate(event.getDate());
        if (day != null) {
            TextView time = holder.itemView.findViewById(R.id.tvEventTime);
            time.setText(day.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) + "  " + time.getText());
        }
        // The position is read at tap time, and getAdapterPosition can return NO_POSITION, -1,
        // while the row is being removed.
        holder.itemView.setOnClickListener(v -> ((SearchItemClickListener) listener).onItemClick(event, holder.getAdapterPosition()));
    }
}
