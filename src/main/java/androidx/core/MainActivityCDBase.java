package androidx.core;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Base of MainActivityCD, the BaseActivity of its build: F registers for an activity result, Q(AdAvailability) hears
 * whether ads can show (from BaseActivity's X), and R runs a step after the interstitial (BaseActivity's b0).
 */
public abstract class MainActivityCDBase extends BaseActivity {

    public final Object F(ActivityResultContract contract, ActivityResultCallback callback) {
        return registerForActivityResult(contract, callback);
    }

    public void Q(AdAvailability availability) {
    }

    @Override
    public void X(boolean enabled) {
        super.X(enabled);
        Q(enabled ? AdAvailability.Available : AdAvailability.Unavailable);
    }

    public final void R(Action next) {
        b0(next);
    }
}
