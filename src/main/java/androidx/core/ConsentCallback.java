/*
 * Both outcomes mark the manager initialized and then run the next action. They differ only in
 * whether the ad model saves the remote config or resets its state.
 */
package androidx.core;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The end of the consent step: with consent the ad settings come from the remote config, without it
 * every ad switch is turned off; then the splash goes on.
 */
public final class ConsentCallback {
    public final Activity activity;
    public final ConsentManager manager;
    public final ActionRunner next;

    public ConsentCallback(Activity activity, ConsentManager manager, ActionRunner next) {
        this.activity = activity;
        this.manager = manager;
        this.next = next;
    }

    public void onConsentGiven() {
        AdsHelper.getAdModel().saveConfig(new FirebaseRemoteConfig());
        // initialized is set before next runs, so the next step already sees the ads as set up.
        manager.initialized.set(true);
        next.execute();
    }

    public void onConsentDenied() {
        AdsHelper.getAdModel().resetState();
        manager.initialized.set(true);
        next.execute();
    }
}
