/*
 * One callback type covers three screen uses, chosen by kind. As an Action, kind 0 finishes the
 * activity, kind 2 finishes it and the activities below it that share its affinity, and any other
 * kind does nothing. As a Function0 it ignores kind and builds a fresh NetworkConnectivityObserver
 * on every call.
 */
package androidx.core;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import plugin.adsdk.extras.NetworkConnectivityObserver;

/**
 * Callbacks of the screens: 0 closes the country screen once its interstitial step is over; 1 makes
 * the base screen's connectivity observer (lazy initializer); 2 goes on after the exit or rate step of
 * exitWithDialog(), which closes the app.
 */
public final class ActivityActions implements Action, Function0<Object> {
    public final Activity activity;
    public final int kind;

    public ActivityActions(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void perform() {
        if (kind == 0) {
            activity.finish();
        } else if (kind == 2) {
            activity.finishAffinity();
        }
    }

    @Override
    public Object invoke() {
        return new NetworkConnectivityObserver(activity);
    }
}
