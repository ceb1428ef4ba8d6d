package androidx.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the day list (rw0); H is its adapter. */
public final class qw0 extends RecyclerView.ViewHolder {
    public final rw0 H;

    public qw0(View itemView, rw0 adapter) {
        super(itemView);
        this.H = adapter;
    }
}
