/*
 * Rejoins the other-permission flow when a launched request or settings page returns.
 */
package androidx.core;

import androidx.activity.result.ActivityResultCallback;

import gaj.calendar.activity.OtherPermissionActivity;

/** Results on the other-permission screen (0 a permission, 1 the settings): on to the next step. */
public final class OtherPermissionResultCallback implements ActivityResultCallback {
    public final OtherPermissionActivity activity;
    public final int kind;

    public OtherPermissionResultCallback(OtherPermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        // The result object is ignored. The activity re-checks the actual permission state, so a
        // grant made in settings counts the same as one from a dialog.
        activity.checkPermissions();
    }
}
