/*
 * Continues the other-permission flow after a grant by asking the activity to check its
 * permissions again.
 */
package androidx.core;

import gaj.calendar.activity.OtherPermissionActivity;

/** A permission of the other-permission screen is granted (0 notifications, 1 phone): on to the next step. */
public final class OtherPermissionGrantedAction implements Action {
    public final OtherPermissionActivity activity;
    public final int kind;

    public OtherPermissionGrantedAction(OtherPermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void perform() {
        // kind is not read: both permissions lead to the same re-check, which decides what comes
        // next.
        activity.checkPermissions();
    }
}
