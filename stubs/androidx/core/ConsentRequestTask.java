/* Stand-in for Google User Messaging Platform (consent, com.google.android.ump), which no registry here serves: consent is never required. */
package androidx.core;

import android.app.Activity;

import com.google.android.ump.ConsentRequestParameters;

/** A consent-information request: it reports success at once, since no consent form is required. */
public final class ConsentRequestTask implements Runnable {
    private final ConsentSuccessListener onSuccess;

    public ConsentRequestTask(ConsentRequester requester, Activity activity, ConsentRequestParameters params,
            ConsentSuccessListener onSuccess, ConsentFailureListener onFailure, int kind) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        // Always reports success; UMP's real request goes online and can report failure.
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
