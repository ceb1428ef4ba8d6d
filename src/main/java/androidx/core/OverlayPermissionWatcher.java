/*
 * Listens through AppOpsManager while the overlay settings page is shown. On each change it
 * re-checks the permission instead of reading the op arguments.
 */
package androidx.core;

import android.app.AppOpsManager;
import android.content.Intent;
import android.provider.Settings;

import gaj.calendar.activity.OverlayPermissionActivity;

/**
 * Watches the overlay permission while its settings page is open (kind 0): once it is granted, stops
 * watching and brings the overlay screen back, which then closes.
 */
public final class OverlayPermissionWatcher implements AppOpsManager.OnOpChangedListener {
    public final AppOpsManager appOps;
    public final OverlayPermissionActivity activity;
    public final int kind;

    public OverlayPermissionWatcher(AppOpsManager appOps, OverlayPermissionActivity activity, int kind) {
        this.appOps = appOps;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        // Any op change wakes this listener, so the grant itself is read from
        // Settings.canDrawOverlays. A change without a grant leaves the watch running.
        if (Settings.canDrawOverlays(activity)) {
            // Unregistering first means a later change cannot relaunch the screen a second time.
            appOps.stopWatchingMode(this);
            // REORDER_TO_FRONT brings the existing screen forward instead of creating a new one.
            activity.startActivity(new Intent(activity, OverlayPermissionActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
