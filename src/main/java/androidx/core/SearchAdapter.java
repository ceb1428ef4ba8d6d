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

/** The search list: the items with their day; a tap goes to b (a SearchItemClickListener). */
public final class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity c;
    public List<Event> d;
    public Object b;

    public SearchAdapter(Activity activity, List<Event> events) {
        this.c = activity;
        this.d = events;
    }

    public void a(List<Event> events) {
        this.d = events;
    }

    @Override
    public int getItemCount() {
        return d.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(c).inflate(R.layout.item_event, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Event event = d.get(position);
        MonthCountryLanguageAdapter.bindEvent(c, holder.itemView, event);
        LocalDate day = Utils.getLocalDate(event.getDate());
        if (day != null) {
            TextView time = holder.itemView.findViewById(R.id.tvEventTime);
            time.setText(day.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) + "  " + time.getText());
        }
        holder.itemView.setOnClickListener(v -> ((SearchItemClickListener) b).a(event, holder.getAdapterPosition()));
    }
}
