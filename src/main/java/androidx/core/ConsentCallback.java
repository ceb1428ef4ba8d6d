package androidx.core;

import android.app.Activity;

/**
 * The end of the consent step: with consent the ad settings come from the remote config, without it
 * every ad switch is turned off; then the splash goes on.
 */
public final class ConsentCallback {
    public final Activity a;
    public final ConsentManager b;
    public final ActionRunner c;

    public ConsentCallback(Activity activity, ConsentManager manager, ActionRunner next) {
        this.a = activity;
        this.b = manager;
        this.c = next;
    }

    public void onConsentGiven() {
        AdsHelper.a().saveConfig(new x21());
        b.initialized.set(true);
        c.execute();
    }

    public void onConsentDenied() {
        AdsHelper.a().resetState();
        b.initialized.set(true);
        c.execute();
    }
}
