package androidx.core;

import gaj.calendar.activity.PermissionActivity;

/** A permission of the permission screen is granted (0 notifications, 1 phone): on to the next step. */
public final class PermissionGrantedAction implements Action {
    public final PermissionActivity a;
    public final int c;

    public PermissionGrantedAction(PermissionActivity activity, int kind) {
        this.a = activity;
        this.c = kind;
    }

    @Override
    public void b() {
        a.requestNextPermission();
    }
}
