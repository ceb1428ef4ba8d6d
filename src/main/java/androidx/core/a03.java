package androidx.core;

import android.view.View;
import android.widget.RelativeLayout;

/** View binding of the included ad container (layout_ad_container): w is its root. */
public final class a03 {
    public final RelativeLayout w;

    private a03(RelativeLayout root) {
        this.w = root;
    }

    public static a03 a(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new a03((RelativeLayout) view);
    }
}
