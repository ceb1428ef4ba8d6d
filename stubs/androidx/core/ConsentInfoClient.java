/* Stand-in for Google User Messaging Platform (consent, com.google.android.ump), which no registry here serves: consent is never required. */
package androidx.core;

import android.content.Context;

/** ConsentInformation: whether consent is required (never here), and the running request. */
public final class ConsentInfoClient {
    public final Object lock = new Object();
    public boolean requestStarted;
    public final ConsentRequester requester = new ConsentRequester();

    public ConsentInfoClient(Context context) {
    }

    public boolean isRequired() {
        return false;
    }
}
