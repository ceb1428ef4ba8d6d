/*
 * Wraps an inflated ad container view. bind rejects null with a NullPointerException and casts the
 * view to RelativeLayout, so a root of any other type fails with ClassCastException.
 */
package androidx.core;

import android.view.View;
import android.widget.RelativeLayout;

/** View binding of the included ad container (layout_ad_container). */
public final class LayoutAdContainerBinding {
    public final RelativeLayout root;

    private LayoutAdContainerBinding(RelativeLayout root) {
        this.root = root;
    }

    public static LayoutAdContainerBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutAdContainerBinding((RelativeLayout) view);
    }
}
