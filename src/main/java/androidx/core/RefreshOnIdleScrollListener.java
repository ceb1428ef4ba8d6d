/*
 * A one-shot scroll listener. When the list next comes to rest, it unregisters itself and tells
 * the adapter that all data changed, so every visible page rebinds.
 */
package androidx.core;

import androidx.recyclerview.widget.RecyclerView;

/** Hooked by the year screen's refresh (kind 1): at the list's next rest, redraws the pages once. */
public final class RefreshOnIdleScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final YearRefreshRunnable refresh;

    public RefreshOnIdleScrollListener(int kind, YearRefreshRunnable refresh) {
        this.kind = kind;
        this.refresh = refresh;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Removing itself first limits the redraw to the first idle state; the list must have
            // an adapter for the next call.
            recyclerView.removeOnScrollListener(this);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
