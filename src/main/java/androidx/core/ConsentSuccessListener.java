/*
 * Saves consent as given, stamped with the current time, then runs the callback's given path,
 * which loads the ad settings and continues the splash.
 */
package androidx.core;

import android.app.Activity;

/** The consent information came (kind 14): no form is needed, so the answer is stored as given. */
public final class ConsentSuccessListener {
    public final ConsentStore store;
    public final Activity activity;
    public final ConsentCallback callback;
    public final int kind;

    public ConsentSuccessListener(ConsentStore store, Activity activity, ConsentCallback callback, int kind) {
        this.store = store;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    public void onConsentInfoUpdateSuccess() {
        store.save(true);
        callback.onConsentGiven();
    }
}
