package androidx.core;

/**
 * View binding shared by two layouts, told apart by the last argument: 6 is activity_other_permission
 * (G root, H banner, I divider, J the permission rows, K text, L next button); 7 is
 * activity_overlay_permission (G root, H banner, I divider, J the overlay guide, K allow button, L note).
 */
public final class OtherOrOverlayPermissionBinding {
    public final Object G;
    public final Object H;
    public final Object I;
    public final Object J;
    public final Object K;
    public final Object L;
    public final int M;

    public OtherOrOverlayPermissionBinding(Object root, Object banner, Object divider, Object content, Object text, Object button, int layout) {
        this.G = root;
        this.H = banner;
        this.I = divider;
        this.J = content;
        this.K = text;
        this.L = button;
        this.M = layout;
    }
}
