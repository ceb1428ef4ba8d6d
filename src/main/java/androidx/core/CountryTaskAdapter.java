/*
 * Feeds a RecyclerView in one of two modes chosen by kind. With kind 0, each item is a
 * NationalHoliday shown as a flag chip, and a tap hands it to listener as a CountryDropListener.
 * Otherwise, String items become section headings and Event items become task rows. Task rows are
 * drawn by MonthCountryLanguageAdapter.bindEvent, struck through when complete, and passed to
 * listener as a TaskClickListener on tap. The view type is decided per item, so headings and rows
 * may interleave freely in items.
 */
package androidx.core;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.R;
import gaj.calendar.model.Event;
import gaj.calendar.model.NationalHoliday;

import java.util.List;

/**
 * Two lists: 0 the selected countries on top of ChooseCountryActivity (a tap drops one, through listener, a
 * CountryDropListener); 1 the task list of AllTaskActivity, section headings (String) and tasks (a tap goes to listener, a
 * TaskClickListener).
 */
public final class CountryTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADING = 0;
    private static final int ROW = 1;
    public final Activity activity;
    public final List items;
    public final int kind;
    /**
     * Must be set before the first tap, to the listener type that matches kind; a null or
     * mismatched listener throws only when a row is tapped.
     */
    public Object listener;

    public CountryTaskAdapter(Activity activity, List items, int kind) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item's class, not from kind, so a String in a kind 0 list still
        // gets the heading layout.
        return items.get(position) instanceof String ? HEADING : ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headings always use item_day_header; other rows use the chip layout for kind 0 and the
        // event row layout otherwise.
        int layout = viewType == HEADING ? R.layout.item_day_header : kind == 0 ? R.layout.item_country_chip : R.layout.item_event;
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        View view = holder.itemView;
        if (item instanceof String) {
            ((TextView) view.findViewById(R.id.tvDayTitle)).setText((String) item);
        } else if (kind == 0) {
            NationalHoliday country = (NationalHoliday) item;
            ((ImageView) view.findViewById(R.id.ivFlag)).setImageResource(country.getImage());
            ((TextView) view.findViewById(R.id.tvCountryName)).setText(country.getCountryName());
            view.setOnClickListener(v -> ((CountryDropListener) listener).onCountryDropped(country));
        } else {
            Event task = (Event) item;
            MonthCountryLanguageAdapter.bindEvent(activity, view, task);
            TextView name = view.findViewById(R.id.tvEventName);
            // Boolean.TRUE.equals treats a null completion flag as not done instead of throwing on
            // unboxing.
            boolean done = Boolean.TRUE.equals(task.getComplete());
            // The strike flag is set or cleared on every bind because a recycled view keeps the
            // paint flags of the item it showed before.
            name.setPaintFlags(done ? name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG : name.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // The position is read at tap time through getAdapterPosition rather than captured
            // now, so it stays right after items shift.
            view.setOnClickListener(v -> ((TaskClickListener) listener).onTaskClick(task, holder.getAdapterPosition()));
        }
    }
}
