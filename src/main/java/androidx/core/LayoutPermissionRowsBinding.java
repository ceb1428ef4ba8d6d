package androidx.core;

import android.view.View;

import gaj.calendar.R;

/** View binding of the included permission rows (layout_permission_rows): a root, b vendor row, c notifications, d phone. */
public final class LayoutPermissionRowsBinding {
    public final View a;
    public final View b;
    public final View c;
    public final View d;

    private LayoutPermissionRowsBinding(View root) {
        this.a = root;
        this.b = root.findViewById(R.id.rowSpecialAccess);
        this.c = root.findViewById(R.id.rowNotification);
        this.d = root.findViewById(R.id.rowPhone);
    }

    public static LayoutPermissionRowsBinding a(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutPermissionRowsBinding(view);
    }
}
