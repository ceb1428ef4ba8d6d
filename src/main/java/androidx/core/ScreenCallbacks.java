package androidx.core;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import gaj.calendar.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged lambdas by kind: 2 redraws the subscription screen once a plan was bought; 3, 4 and 5 are the back handlers of the other-permission, overlay and
 * permission screens, which go on to the month screen; 14 goes on after the interstitial step of BaseAdActivity.b0.
 */
public final class ScreenCallbacks implements Action, Function1<Object, Unit> {
    public final int a;
    public final Object b;

    public ScreenCallbacks(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void b() {
        if (a == 14) {
            ((Action) b).b();
        }
    }

    @Override
    public Unit invoke(Object value) {
        if (a == 2) {
            if (Boolean.TRUE.equals(value)) {
                ((Activity) b).recreate();
            }
        } else if (a == 13) {
            // The after-call banner waited for the running load; it is requested now.
            ViewGroup container = (ViewGroup) b;
            AdsHelper.g((Activity) container.getContext(), container, AdsHelper.a().getBannerId(), AdsHelper.a().isAdaptiveBanner());
        } else if (a == 3 || a == 4 || a == 5) {
            Activity activity = (Activity) b;
            activity.startActivity(new Intent(activity, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            activity.finish();
        } else {
            b();
        }
        return Unit.INSTANCE;
    }
}
