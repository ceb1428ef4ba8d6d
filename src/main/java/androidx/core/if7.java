package androidx.core;

import gaj.calendar.activity.YearlyActivity;
import gaj.calendar.utils.AppUtils;

/**
 * The year screen's refresh (13), which queues on the year list the step (12) that hooks the list's
 * scroll listener.
 */
public final class if7 implements Runnable {

    public Object H;
    public final int w;

    public if7(final int w, final Object target) {
        this.w = w;
        this.H = target;
    }

    @Override
    public final void run() {
        switch (this.w) {
            case 12: {
                ((YearlyActivity) ((if7) this.H).H).binding.k.addOnScrollListener(new n01(1, this));
                return;
            }
            case 13: {
                // The case 12 step is queued on binding.k only while the activity context is
                // active and binding is set.
                if (AppUtils.isContextActive(((YearlyActivity) this.H).instance)) {
                    final z4 binding = ((YearlyActivity) this.H).binding;
                    if (binding != null) {
                        binding.k.post(new if7(12, this));
                    }
                }
                return;
            }
        }
    }
}
