package androidx.core;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import plugin.adsdk.extras.NetworkConnectivityObserver;

/**
 * Callbacks of the screens: 0 closes the country screen once its interstitial step is over; 1 makes
 * the base screen's connectivity observer (lazy initializer); 2 goes on after the exit or rate step of
 * N(), which closes the app.
 */
public final class ActivityActions implements Action, Function0<Object> {
    public final Activity a;
    public final int b;

    public ActivityActions(Activity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void b() {
        if (b == 0) {
            a.finish();
        } else if (b == 2) {
            a.finishAffinity();
        }
    }

    @Override
    public Object invoke() {
        return new NetworkConnectivityObserver(a);
    }
}
