/*
 * Plain holder of one inflated permission layout's views. The fields are typed as Object, so
 * callers cast each one to the view class their layout uses.
 */
package androidx.core;

/**
 * View binding shared by two layouts, told apart by the last argument: 6 is activity_other_permission
 * (content the permission rows, K text, L next button); 7 is activity_overlay_permission (content the
 * overlay guide, K allow button, L note).
 */
public final class OtherOrOverlayPermissionBinding {
    public final Object rootView;
    public final Object banner;
    public final Object divider;
    public final Object content;
    public final Object K;
    public final Object L;
    /**
     * Holds 6 or 7, which tells callers which layout they have and so what K and L mean.
     */
    public final int layout;

    public OtherOrOverlayPermissionBinding(Object root, Object banner, Object divider, Object content, Object text, Object button, int layout) {
        this.rootView = root;
        this.banner = banner;
        this.divider = divider;
        this.content = content;
        this.K = text;
        this.L = button;
        this.layout = layout;
    }
}
