/*
 * Holds a screen's views as untyped fields that callers cast back to their view types. The fields
 * are filled either by the seven-argument constructor or by inflateSettingsDialog. The constructor
 * picks the field order from the type of its second argument, so callers must pass views in the
 * order their layout expects. inflateSettingsDialog uses the private constructor and sets only
 * rootView, L and M, leaving every other field null.
 */
package androidx.core;

import android.view.LayoutInflater;
import android.view.View;

import gaj.calendar.R;

/**
 * View binding shared by three layouts: activity_permission (I divider, J banner, K the permission rows,
 * L the overlay guide, M text, N next button), activity_overlay_transparent (I clMethod1, K clPermission,
 * L root, M ivAfterCall, N scAfterCall, O tvAppName), and, through inflateSettingsDialog,
 * dialog_permission_settings (L cancel, M open settings).
 */
public final class PermissionOverlayDialogBinding {
    public Object rootView;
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
        this.rootView = root;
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

    public static PermissionOverlayDialogBinding inflateSettingsDialog(LayoutInflater inflater) {
        // Inflated with no parent, so no container layout params apply and the caller must attach
        // root itself.
        View root = inflater.inflate(R.layout.dialog_permission_settings, null, false);
        PermissionOverlayDialogBinding binding = new PermissionOverlayDialogBinding();
        binding.rootView = root;
        binding.L = root.findViewById(R.id.tvCancel);
        binding.M = root.findViewById(R.id.tvOpenSettings);
        return binding;
    }
}
