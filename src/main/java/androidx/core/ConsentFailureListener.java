package androidx.core;

/** The consent information could not be had (kind 10): the answer is stored as refused. */
public final class ConsentFailureListener {
    public final ConsentStore a;
    public final int b;
    public final ConsentCallback c;

    public ConsentFailureListener(ConsentStore store, int kind, ConsentCallback callback) {
        this.a = store;
        this.b = kind;
        this.c = callback;
    }

    public void onConsentInfoUpdateFailure() {
        a.save(false);
        c.onConsentDenied();
    }
}
