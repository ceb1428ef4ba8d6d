/*
 * One back-press callback class for several screens, where kind decides both the cast of target
 * and the action. Kinds 3 and 4 return early, and every other kind falls through to the month
 * screen's drawer-or-exit logic.
 */
package androidx.core;

import androidx.activity.OnBackPressedCallback;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.OverlayTransparentActivity;

/**
 * Back handlers by kind: 2 on the month screen closes the open drawer, or else goes through the
 * exit and rate step (exitWithDialog); 3 on the overlay guide slides it away;
 * 4 closes the after-call screen.
 */
public final class BackPressedHandler extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public BackPressedHandler(int kind, Object target, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Takes its arguments in a different order from the main constructor and always starts
     * enabled.
     */
    public BackPressedHandler(Object target, int kind) {
        this(kind, target, true);
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 4) {
            ((android.app.Activity) target).finish();
            return;
        }
        if (kind == 3) {
            ((OverlayTransparentActivity) target).hidePermissionPanel();
            return;
        }
        // Any kind other than 3 or 4 reaches this line, so target must then be a MainActivity.
        MainActivity activity = (MainActivity) target;
        // An open drawer is closed first, so only a second back press reaches exitWithDialog.
        if (activity.binding.rootLayout.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
            activity.binding.rootLayout.closeDrawer(androidx.core.view.GravityCompat.START);
        } else {
            activity.exitWithDialog();
        }
    }
}
