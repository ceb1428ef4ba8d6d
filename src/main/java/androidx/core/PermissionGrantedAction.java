/*
 * An Action bound to one PermissionActivity: performing it asks that activity for its next
 * permission step, so the screen's requests run one after another.
 */
package androidx.core;

import gaj.calendar.activity.PermissionActivity;

/** A permission of the permission screen is granted (0 notifications, 1 phone): on to the next step. */
public final class PermissionGrantedAction implements Action {
    public final PermissionActivity activity;
    public final int kind;

    public PermissionGrantedAction(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void perform() {
        activity.requestNextPermission();
    }
}
