/*
 * Adds hooks on top of BaseActivity for its subclass: a public wrapper over
 * registerForActivityResult, an empty onAdAvailability for subclasses to override, and
 * afterInterstitial, which passes to runAction.
 */
package androidx.core;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Base of MainActivityCD, the BaseActivity of its build: register registers for an activity result,
 * onAdAvailability hears whether ads can show (from BaseActivity's onAdStateChanged), and afterInterstitial
 * runs a step after the interstitial (BaseActivity's runAction).
 */
public abstract class MainActivityCDBase extends BaseActivity {

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so register
     * belongs in creation.
     */
    public final Object register(ActivityResultContract contract, ActivityResultCallback callback) {
        return registerForActivityResult(contract, callback);
    }

    public void onAdAvailability(AdAvailability availability) {
    }

    @Override
    public void onAdStateChanged(boolean enabled) {
        // super runs first, so BaseActivity's own handling is done before subclasses hear the
        // change. true maps to Available and false to Unavailable.
        super.onAdStateChanged(enabled);
        onAdAvailability(enabled ? AdAvailability.Available : AdAvailability.Unavailable);
    }

    public final void afterInterstitial(Action next) {
        runAction(next);
    }
}
