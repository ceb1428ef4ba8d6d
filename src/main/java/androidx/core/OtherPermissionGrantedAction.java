package androidx.core;

import gaj.calendar.activity.OtherPermissionActivity;

/** A permission of the other-permission screen is granted (0 notifications, 1 phone): on to the next step. */
public final class OtherPermissionGrantedAction implements Action {
    public final OtherPermissionActivity a;
    public final int c;

    public OtherPermissionGrantedAction(OtherPermissionActivity activity, int kind) {
        this.a = activity;
        this.c = kind;
    }

    @Override
    public void b() {
        a.checkPermissions();
    }
}
