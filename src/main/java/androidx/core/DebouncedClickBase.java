/*
 * Drops clicks that arrive within interval milliseconds of the last accepted one and forwards the
 * rest to onDebouncedClick.
 */
package androidx.core;

import android.os.SystemClock;
import android.view.View;

/** A click listener that takes one click per interval (in ms) and hands it to a. */
public abstract class DebouncedClickBase implements View.OnClickListener {
    private final long interval;
    /**
     * Zero means no click has been accepted yet, so the first click always passes.
     */
    private long lastClick;

    public DebouncedClickBase(long interval) {
        this.interval = interval;
    }

    @Override
    public final void onClick(View view) {
        // elapsedRealtime is monotonic, so changing the wall clock neither blocks nor releases
        // clicks.
        long now = SystemClock.elapsedRealtime();
        // With interval 1000, clicks at 5000 and 5600 are 600 apart, so the second is dropped. A
        // click at 6100 passes, since dropped clicks do not move lastClick.
        if (lastClick != 0 && now - lastClick < interval) {
            return;
        }
        lastClick = now;
        onDebouncedClick(view);
    }

    public abstract void onDebouncedClick(View view);
}
