package androidx.core;

import androidx.appcompat.widget.SwitchCompat;

import gaj.calendar.activity.OverlayTransparentActivity;

/** Steps of the overlay guide: 0 slides the panel away; 1 turns the shown switch on. */
public final class OverlayGuideRunnable implements Runnable {
    public final OverlayTransparentActivity a;
    public final int b;

    public OverlayGuideRunnable(OverlayTransparentActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void run() {
        if (b == 0) {
            a.hidePermissionPanel();
        } else {
            ((SwitchCompat) a.getBinding().N).setChecked(true);
        }
    }
}
