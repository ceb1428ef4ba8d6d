package androidx.core;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Base of MainActivityCD, the m of its build: F registers for an activity result, Q(bp2) hears
 * whether ads can show (from m's X), and R runs a step after the interstitial (m's b0).
 */
public abstract class h extends m {

    public final Object F(ActivityResultContract contract, ActivityResultCallback callback) {
        return registerForActivityResult(contract, callback);
    }

    public void Q(bp2 availability) {
    }

    @Override
    public void X(boolean enabled) {
        super.X(enabled);
        Q(enabled ? bp2.Available : bp2.Unavailable);
    }

    public final void R(qm1 next) {
        b0(next);
    }
}
