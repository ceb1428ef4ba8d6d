/*
 * Two chained steps in one class. Kind 13, with YearlyActivity as target, posts a kind 12 step
 * onto the year list. Kind 12, whose target is that kind 13 runnable, reaches the activity through
 * it and adds a RefreshOnIdleScrollListener built with itself. Any other kind does nothing.
 */
package androidx.core;

import gaj.calendar.activity.YearlyActivity;
import gaj.calendar.utils.AppUtils;

/**
 * The year screen's refresh (13), which queues on the year list the step (12) that hooks the list's
 * scroll listener.
 */
public final class YearRefreshRunnable implements Runnable {

    public Object target;
    public final int kind;

    public YearRefreshRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12: {
                ((YearlyActivity) ((YearRefreshRunnable) this.target).target).binding.yearListView.addOnScrollListener(new RefreshOnIdleScrollListener(1, this));
                return;
            }
            case 13: {
                // The case 12 step is queued on binding.yearListView only while the activity context is
                // active and binding is set.
                if (AppUtils.isContextActive(((YearlyActivity) this.target).instance)) {
                    final ActivityYearlyBinding binding = ((YearlyActivity) this.target).binding;
                    if (binding != null) {
                        // Posting defers adding the listener until the list's next pass through
                        // the message queue, after the current work has finished.
                        binding.yearListView.post(new YearRefreshRunnable(12, this));
                    }
                }
                return;
            }
        }
    }
}
