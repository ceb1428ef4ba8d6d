/*
 * Row holder that carries its adapter, so click handling built on the holder can reach the
 * adapter's list and listener.
 */
package androidx.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the day list (DayEventAdapter). */
public final class DayEventViewHolder extends RecyclerView.ViewHolder {
    public final DayEventAdapter adapter;

    public DayEventViewHolder(View itemView, DayEventAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }
}
