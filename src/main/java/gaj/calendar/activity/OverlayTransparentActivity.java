/*
 * Shows a full-screen transparent guide over another screen. onCreate binds
 * activity_overlay_transparent, hides the system bars and makes the panel checked as
 * binding.clPermission visible. It then posts two OverlayGuideRunnable tasks: one on the switch
 * after 1000 ms and one on the panel after a random 2000 to 2999 ms. hidePermissionPanel plays
 * slideAnimation on that panel with a PanelHideAnimationListener attached, and onPause calls it
 * while the animation has not yet started. getBinding and every read of slideAnimation throw
 * through Intrinsics if onCreate has not assigned them, so each method here depends on onCreate
 * having run.
 */
package gaj.calendar.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.BackPressedHandler;
import androidx.core.BaseAdActivity;
import androidx.core.EdgeToEdge;
import androidx.core.OverlayGuideRunnable;
import androidx.core.PanelHideAnimationListener;
import androidx.core.PermissionOverlayDialogBinding;
import androidx.core.SharedClickListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.Random;

import gaj.calendar.R;

import kotlin.jvm.internal.Intrinsics;

import plugin.adsdk.service.AppOpenManager;

public final class OverlayTransparentActivity extends BaseAdActivity {
    /**
     * Set once in onCreate after all five lookups succeed. Other code reads it through getBinding,
     * which throws instead of returning null.
     */
    public PermissionOverlayDialogBinding binding;
    /**
     * Loaded in onCreate from R.anim.transparent_overlay_slide_top and reused as the hide
     * animation. hidePermissionPanel and onPause both require that assignment.
     */
    public Animation slideAnimation;

    public final void hidePermissionPanel() {
        View permissionPanel = (FrameLayout) this.getBinding().K;
        Intrinsics.checkNotNullExpressionValue(permissionPanel, "binding.clPermission");
        // Only a panel that is currently VISIBLE is animated. If it is INVISIBLE or GONE, the
        // method returns without touching the animation or its listener.
        if (permissionPanel.getVisibility() == View.VISIBLE) {
            Animation a = this.slideAnimation;
            // slideAnimation is assigned in onCreate. Calling this method earlier reaches the
            // Intrinsics.throwUninitializedPropertyAccessException branch.
            if (a == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animation");
            }

            // The listener is attached before startAnimation, so it receives the start and end
            // callbacks of this run. It is given this activity.
            a.setAnimationListener(new PanelHideAnimationListener(this));
            View panel = (FrameLayout) this.getBinding().K;
            a = this.slideAnimation;
            if (a == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animation");
            }

            // Starting the animation marks it as started, which makes the hasStarted check in
            // onPause skip any later hide.
            panel.startAnimation(a);
        }
    }

    /**
     * Returns the binding made in onCreate. Before that point,
     * Intrinsics.throwUninitializedPropertyAccessException raises an exception naming binding, so
     * callers never receive null.
     */
    public final PermissionOverlayDialogBinding getBinding() {
        PermissionOverlayDialogBinding bc = this.binding;
        if (bc == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return bc;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean appOpenFlag = AppOpenManager.flag;
        // Edge-to-edge is enabled before super.onCreate. Unlike the other screens here, this
        // activity does not set showSystemBars.
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        // Inflated with no parent, so root is the layout's own LinearLayout. It is later reached
        // again through binding.rootView.
        View root = getLayoutInflater().inflate(R.layout.activity_overlay_transparent, null, false);
        // Bind the layout's views, reporting the first one that is missing.
        int missingId = R.id.clMethod1;
        // missingId is advanced before each lookup, so a failure reports exactly the view that was
        // not found.
        ConstraintLayout methodLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.clMethod1);
        if (methodLayout != null) {
            missingId = R.id.clPermission;
            FrameLayout permissionLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.clPermission);
            if (permissionLayout != null) {
                // The root layout is passed twice, so binding.rootView and binding.L are the same
                // LinearLayout. The click listener set on L therefore covers the whole screen.
                LinearLayout rootLayout = (LinearLayout) root;
                missingId = R.id.ivAfterCall;
                ShapeableImageView afterCallIcon = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.ivAfterCall);
                if (afterCallIcon != null) {
                    missingId = R.id.scAfterCall;
                    SwitchCompat afterCallSwitch = (SwitchCompat) ViewBindings.findChildViewById(root, R.id.scAfterCall);
                    if (afterCallSwitch != null) {
                        missingId = R.id.tvAppName;
                        TextView appName = (TextView) ViewBindings.findChildViewById(root, R.id.tvAppName);
                        if (appName != null) {
                            // The order of arguments has to match the binding constructor, because
                            // the fields read below are taken by position.
                            this.binding = new PermissionOverlayDialogBinding(rootLayout, methodLayout, permissionLayout, rootLayout,
                                    afterCallIcon, afterCallSwitch, appName);

                            this.setContentView((LinearLayout) this.getBinding().rootView);
                            // The controller wraps this window and its decor view. It is created
                            // after setContentView, when the decor holds the bound layout.
                            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(this.getWindow(), this.getWindow().getDecorView());
                            controller.setSystemBarsBehavior(1);
                            // Hides the status and navigation bars together; setSystemBarsBehavior
                            // receives the value 1 as given.
                            controller.hide(WindowInsetsCompat.Type.systemBars());
                            Animation animation = AnimationUtils.loadAnimation(this,
                                    R.anim.transparent_overlay_slide_top);
                            Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(this, R.an\u2026parent_overlay_slide_top)");
                            // Stored once here. hidePermissionPanel and onPause read this same
                            // object, so hasStarted shows whether any hide has already begun.
                            this.slideAnimation = animation;
                            View permissionPanel = (FrameLayout) this.getBinding().K;
                            Intrinsics.checkNotNullExpressionValue(permissionPanel, "binding.clPermission");
                            // Made visible first so that the VISIBLE check in hidePermissionPanel
                            // passes. The panel's runnable waits 2000 + nextInt(1000) ms; for
                            // example, nextInt returning 437 gives 2437 ms. The switch is
                            // unchecked and its runnable fires at 1000 ms, so it always runs
                            // before the panel's runnable.
                            permissionPanel.setVisibility(View.VISIBLE);
                            ((FrameLayout) this.getBinding().K).postDelayed(new OverlayGuideRunnable(this, 0),
                                    new Random().nextInt(1000) + 2000L);
                            ((SwitchCompat) this.getBinding().N).setChecked(false);
                            ((SwitchCompat) this.getBinding().N).postDelayed(new OverlayGuideRunnable(this, 1), 1000L);
                            ((LinearLayout) this.getBinding().L).setOnClickListener(new SharedClickListener(7, this));
                            OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
                            // Back handling is registered straight on the dispatcher with an BackPressedHandler
                            // callback.
                            dispatcher.addCallback(new BackPressedHandler(this, 3));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of the
        // first absent id held in missingId.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Read here without waiting for any hide, so onPause also throws if it comes before
        // onCreate has assigned the animation.
        Animation animation = this.slideAnimation;
        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animation");
        }

        // The hide runs only while the animation has not started. Once hidePermissionPanel has
        // started it, later pauses leave the panel alone.
        if (!animation.hasStarted()) {
            this.hidePermissionPanel();
        }

    }

}
