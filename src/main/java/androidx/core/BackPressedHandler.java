package androidx.core;

import androidx.activity.OnBackPressedCallback;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.OverlayTransparentActivity;

/**
 * Back handlers by kind: 2 on the month screen closes the open drawer, or else goes through the
 * exit and rate step (N); 3 on the overlay guide slides it away;
 * 4 closes the after-call screen.
 */
public final class BackPressedHandler extends OnBackPressedCallback {
    public final int a;
    public final Object b;

    public BackPressedHandler(int kind, Object target, boolean enabled) {
        super(enabled);
        this.a = kind;
        this.b = target;
    }

    public BackPressedHandler(Object target, int kind) {
        this(kind, target, true);
    }

    @Override
    public void handleOnBackPressed() {
        if (a == 4) {
            ((android.app.Activity) b).finish();
            return;
        }
        if (a == 3) {
            ((OverlayTransparentActivity) b).hidePermissionPanel();
            return;
        }
        MainActivity activity = (MainActivity) b;
        if (activity.binding.d.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
            activity.binding.d.closeDrawer(androidx.core.view.GravityCompat.START);
        } else {
            activity.N();
        }
    }
}
