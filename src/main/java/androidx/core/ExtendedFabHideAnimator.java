/*
 * Runs the hide animation of an extended floating action button. On start it cancels any animator
 * the shared holder tracks, records the new one, keeps the button visible and sets animState to 1.
 * On end it clears the holder, resets animState to 0 and hides the button unless the run was
 * cancelled.
 */
package androidx.core;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import gaj.calendar.R;

public final class ExtendedFabHideAnimator extends VisibilityAnimator {
    public final ExtendedFloatingActionButton fab;
    public boolean cancelled;

    public ExtendedFabHideAnimator(ExtendedFloatingActionButton fab, AnimatorHolder listener) {
        super(fab, listener);
        this.fab = fab;
    }

    @Override
    public final int getMotionSpecResId() {
        return R.animator.mtrl_extended_fab_hide_motion_spec;
    }

    @Override
    public final void onAnimationCancel() {
        super.onAnimationCancel();
        // Read by onAnimationEnd, so a cancelled hide leaves the button visible.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd() {
        this.holder.currentAnimator = null;
        this.fab.animState = 0;
        if (!this.cancelled) {
            // 8 is View.GONE; the 0 used in onAnimationStart is View.VISIBLE.
            this.fab.setVisibility(8);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimatorHolder tracker = this.holder;
        Animator currentAnimator = (Animator) tracker.currentAnimator;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        tracker.currentAnimator = animator;
        this.cancelled = false;
        this.fab.setVisibility(0);
        this.fab.animState = 1;
    }

    @Override
    public final void onChange() {
    }

    @Override
    public final boolean isCurrentlyShown() {
        // While the view is visible the result is true only when animState is 1; otherwise it is
        // true unless animState is 2.
        return this.fab.getVisibility() == 0 ? this.fab.animState == 1 : this.fab.animState != 2;
    }

    @Override
    public final void hideNow() {
        this.fab.setVisibility(8);
    }
}
