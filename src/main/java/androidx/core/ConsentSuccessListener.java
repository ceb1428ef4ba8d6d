package androidx.core;

import android.app.Activity;

/** The consent information came (kind 14): no form is needed, so the answer is stored as given. */
public final class ConsentSuccessListener {
    public final ConsentStore a;
    public final Activity b;
    public final ConsentCallback c;
    public final int d;

    public ConsentSuccessListener(ConsentStore store, Activity activity, ConsentCallback callback, int kind) {
        this.a = store;
        this.b = activity;
        this.c = callback;
        this.d = kind;
    }

    public void onConsentInfoUpdateSuccess() {
        a.save(true);
        c.onConsentGiven();
    }
}
