package androidx.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gaj.calendar.R;

/**
 * View binding of the drawer header (nav_header): a the theme icon, then the device lines (b CPU ABI,
 * c app version, d brand, e model, g Android version, h build) and f the theme label.
 */
public final class NavHeaderBinding {
    public final View w;
    public final ImageView a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;

    private NavHeaderBinding(View root) {
        this.w = root;
        this.a = root.findViewById(R.id.ivMode);
        this.b = root.findViewById(R.id.tvAbi);
        this.c = root.findViewById(R.id.tvAppVersion);
        this.d = root.findViewById(R.id.tvBrand);
        this.e = root.findViewById(R.id.tvDevice);
        this.f = root.findViewById(R.id.tvMode);
        this.g = root.findViewById(R.id.tvAndroidVersion);
        this.h = root.findViewById(R.id.tvBuildId);
    }

    public static NavHeaderBinding a(View view) {
        return new NavHeaderBinding(view);
    }
}
