package androidx.core;

import android.view.LayoutInflater;
import android.view.View;

import gaj.calendar.R;

/**
 * View binding shared by three layouts: activity_permission (H root, I divider, J banner, K the
 * permission rows, L the overlay guide, M text, N next button), activity_overlay_transparent (H root,
 * I clMethod1, K clPermission, L root, M ivAfterCall, N scAfterCall, O tvAppName), and, through q,
 * dialog_permission_settings (H root, L cancel, M open settings).
 */
public final class PermissionOverlayDialogBinding {
    public Object H;
    public Object I;
    public Object J;
    public Object K;
    public Object L;
    public Object M;
    public Object N;
    public Object O;

    private PermissionOverlayDialogBinding() {
    }

    public PermissionOverlayDialogBinding(Object root, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        this.H = root;
        if (second instanceof LayoutAdContainerBinding) {
            this.J = second;
            this.I = third;
        } else {
            this.I = second;
            this.K = third;
            this.L = fourth;
            this.M = fifth;
            this.N = sixth;
            this.O = seventh;
            return;
        }
        this.K = fourth;
        this.L = fifth;
        this.M = sixth;
        this.N = seventh;
    }

    public static PermissionOverlayDialogBinding q(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_permission_settings, null, false);
        PermissionOverlayDialogBinding binding = new PermissionOverlayDialogBinding();
        binding.H = root;
        binding.L = root.findViewById(R.id.tvCancel);
        binding.M = root.findViewById(R.id.tvOpenSettings);
        return binding;
    }
}
