/*
 * A posted step of the transparent overlay guide, run against OverlayTransparentActivity.
 */
package androidx.core;

import androidx.appcompat.widget.SwitchCompat;

import gaj.calendar.activity.OverlayTransparentActivity;

/** Steps of the overlay guide: 0 slides the panel away; 1 turns the shown switch on. */
public final class OverlayGuideRunnable implements Runnable {
    public final OverlayTransparentActivity activity;
    public final int kind;

    public OverlayGuideRunnable(OverlayTransparentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 0 hands off to the activity, and any other kind takes the switch branch. The
        // binding's N view must be a SwitchCompat, because it is cast to one.
        if (kind == 0) {
            activity.hidePermissionPanel();
        } else {
            ((SwitchCompat) activity.getBinding().N).setChecked(true);
        }
    }
}
