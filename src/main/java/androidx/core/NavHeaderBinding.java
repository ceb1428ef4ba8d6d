/*
 * Looks up the drawer header's child views once, so callers fill the theme and device rows through
 * fields instead of repeated findViewById calls.
 */
package androidx.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gaj.calendar.R;

/**
 * View binding of the drawer header (nav_header): the theme icon and label, and the device lines.
 */
public final class NavHeaderBinding {
    public final View rootView;
    public final ImageView ivMode;
    public final TextView tvAbi;
    public final TextView tvAppVersion;
    public final TextView tvBrand;
    public final TextView tvDevice;
    public final TextView tvMode;
    public final TextView tvAndroidVersion;
    public final TextView tvBuildId;

    /**
     * findViewById returns null for an id that is not under root, so the view passed in must be
     * the inflated nav_header.
     */
    private NavHeaderBinding(View root) {
        this.rootView = root;
        this.ivMode = root.findViewById(R.id.ivMode);
        this.tvAbi = root.findViewById(R.id.tvAbi);
        this.tvAppVersion = root.findViewById(R.id.tvAppVersion);
        this.tvBrand = root.findViewById(R.id.tvBrand);
        this.tvDevice = root.findViewById(R.id.tvDevice);
        this.tvMode = root.findViewById(R.id.tvMode);
        this.tvAndroidVersion = root.findViewById(R.id.tvAndroidVersion);
        this.tvBuildId = root.findViewById(R.id.tvBuildId);
    }

    /**
     * Does no inflation; the caller supplies the header view that is already inflated.
     */
    public static NavHeaderBinding bind(View view) {
        return new NavHeaderBinding(view);
    }
}
