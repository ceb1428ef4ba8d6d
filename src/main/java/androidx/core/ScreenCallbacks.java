/*
 * A single class that serves as both an Action and a one-argument Kotlin function. kind chooses
 * the behaviour, and target is whatever that behaviour casts to. invoke handles kinds 2, 13 and 3
 * to 5 itself and sends every other kind to perform. perform acts only for kind 14, where it
 * performs the wrapped Action; any other kind does nothing, and invoke still returns Unit.
 */
package androidx.core;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import gaj.calendar.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged lambdas by kind: 2 redraws the subscription screen once a plan was bought; 3, 4 and 5 are the back handlers of the other-permission, overlay and
 * permission screens, which go on to the month screen; 14 goes on after the interstitial step of BaseAdActivity.runAction.
 */
public final class ScreenCallbacks implements Action, Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public ScreenCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void perform() {
        if (kind == 14) {
            ((Action) target).perform();
        }
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 2) {
            // Only a Boolean true triggers the recreate; false or null leaves the screen as it is.
            if (Boolean.TRUE.equals(value)) {
                ((Activity) target).recreate();
            }
        } else if (kind == 13) {
            // The after-call banner waited for the running load; it is requested now.
            ViewGroup container = (ViewGroup) target;
            AdsHelper.loadAdaptiveBanner((Activity) container.getContext(), container, AdsHelper.getAdModel().getBannerId(), AdsHelper.getAdModel().isAdaptiveBanner());
        } else if (kind == 3 || kind == 4 || kind == 5) {
            Activity activity = (Activity) target;
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the back stack and drops
            // the screens above it instead of stacking a new one. finish then closes this screen
            // as well.
            activity.startActivity(new Intent(activity, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            activity.finish();
        } else {
            perform();
        }
        return Unit.INSTANCE;
    }
}
