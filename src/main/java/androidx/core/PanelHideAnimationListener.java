/*
 * Ends the overlay guide once its panel's hide animation finishes. The panel is removed from view
 * and the transparent activity closes without an exit animation.
 */
package androidx.core;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import gaj.calendar.activity.OverlayTransparentActivity;

public final class PanelHideAnimationListener implements Animation.AnimationListener {

    public final OverlayTransparentActivity activity;

    /**
     * Hides the permission panel, then finishes. overridePendingTransition(0, 0) after finish()
     * suppresses the exit animation.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // The binding's K view must be a FrameLayout, because it is cast to one. Setting it to
        // GONE stops it from being drawn again before the activity goes.
        FrameLayout root = ((FrameLayout) activity.getBinding().K);
        root.setVisibility(View.GONE);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * The start and repeat events need no handling.
     */
    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }


    public PanelHideAnimationListener(OverlayTransparentActivity activity) {
        this.activity = activity;
    }
}
