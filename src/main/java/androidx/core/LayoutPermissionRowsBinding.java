/*
 * Looks up the three permission row views under a given root once, in the constructor, and keeps
 * them with the root. bind throws NullPointerException on a null root.
 */
package androidx.core;

import android.view.View;

import gaj.calendar.R;

/** View binding of the included permission rows (layout_permission_rows); rowSpecialAccess is the vendor row. */
public final class LayoutPermissionRowsBinding {
    public final View rootView;
    public final View rowSpecialAccess;
    public final View rowNotification;
    public final View rowPhone;

    private LayoutPermissionRowsBinding(View root) {
        this.rootView = root;
        // findViewById returns null when the layout lacks that id, so each row field may be null
        // and callers must check before use.
        this.rowSpecialAccess = root.findViewById(R.id.rowSpecialAccess);
        this.rowNotification = root.findViewById(R.id.rowNotification);
        this.rowPhone = root.findViewById(R.id.rowPhone);
    }

    public static LayoutPermissionRowsBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutPermissionRowsBinding(view);
    }
}
