/*
 * On failure the refusal is saved with its timestamp first, then the callback's denied path runs,
 * so the stored answer is in place before the splash continues.
 */
package androidx.core;

/** The consent information could not be had (kind 10): the answer is stored as refused. */
public final class ConsentFailureListener {
    public final ConsentStore store;
    public final int kind;
    public final ConsentCallback callback;

    public ConsentFailureListener(ConsentStore store, int kind, ConsentCallback callback) {
        this.store = store;
        this.kind = kind;
        this.callback = callback;
    }

    public void onConsentInfoUpdateFailure() {
        store.save(false);
        callback.onConsentDenied();
    }
}
