/*
 * An ActivityResultCallback for PermissionActivity that ignores the returned result and always
 * asks the activity for its next permission step. The sequence therefore continues whether the
 * user granted, denied or cancelled.
 */
package androidx.core;

import androidx.activity.result.ActivityResultCallback;

import gaj.calendar.activity.PermissionActivity;

/** Results on the permission screen (0 a permission, 1 the vendor page, 2 the settings): on to the next step. */
public final class PermissionResultCallback implements ActivityResultCallback {
    public final PermissionActivity activity;
    public final int kind;

    public PermissionResultCallback(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        activity.requestNextPermission();
    }
}
