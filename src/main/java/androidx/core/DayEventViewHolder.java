package androidx.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the day list (DayEventAdapter); H is its adapter. */
public final class DayEventViewHolder extends RecyclerView.ViewHolder {
    public final DayEventAdapter H;

    public DayEventViewHolder(View itemView, DayEventAdapter adapter) {
        super(itemView);
        this.H = adapter;
    }
}
