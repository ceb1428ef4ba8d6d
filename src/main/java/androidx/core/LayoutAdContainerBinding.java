package androidx.core;

import android.view.View;
import android.widget.RelativeLayout;

/** View binding of the included ad container (layout_ad_container): w is its root. */
public final class LayoutAdContainerBinding {
    public final RelativeLayout w;

    private LayoutAdContainerBinding(RelativeLayout root) {
        this.w = root;
    }

    public static LayoutAdContainerBinding a(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutAdContainerBinding((RelativeLayout) view);
    }
}
