package androidx.core;

import gaj.calendar.activity.YearlyActivity;
import gaj.calendar.utils.AppUtils;

/**
 * The year screen's refresh (13), which queues on the year list the step (12) that hooks the list's
 * scroll listener.
 */
public final class YearRefreshRunnable implements Runnable {

    public Object H;
    public final int w;

    public YearRefreshRunnable(final int w, final Object target) {
        this.w = w;
        this.H = target;
    }

    @Override
    public final void run() {
        switch (this.w) {
            case 12: {
                ((YearlyActivity) ((YearRefreshRunnable) this.H).H).binding.k.addOnScrollListener(new RefreshOnIdleScrollListener(1, this));
                return;
            }
            case 13: {
                // The case 12 step is queued on binding.k only while the activity context is
                // active and binding is set.
                if (AppUtils.isContextActive(((YearlyActivity) this.H).instance)) {
                    final ActivityYearlyBinding binding = ((YearlyActivity) this.H).binding;
                    if (binding != null) {
                        binding.k.post(new YearRefreshRunnable(12, this));
                    }
                }
                return;
            }
        }
    }
}
