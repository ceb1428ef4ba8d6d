/*
 * On each global layout pass, compares the visible window frame with the root view height to
 * decide whether the soft keyboard is up, hiding the content root while it is and showing it again
 * otherwise.
 */
package androidx.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import gaj.calendar.afterhang.activity.AfterCallActivity;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AfterCallActivity activity;

    public KeyboardVisibilityListener(AfterCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        AfterCallActivity activity = this.activity;
        Rect rect = new Rect();
        activity.rootLayout.getWindowVisibleDisplayFrame(rect);
        int height = activity.rootLayout.getRootView().getHeight();
        // The soft keyboard is taken as shown when it covers more than 15% of the screen.
        if (((double) (height - rect.bottom)) > ((double) height) * 0.15d) {
            // Example: height 2000 and frame bottom 1400 leave 600 covered, above the 300
            // threshold, so the content hides.
            activity.binding.content.root.setVisibility(View.GONE);
        } else {
            activity.binding.content.root.setVisibility(View.VISIBLE);
        }
    }
}
