/* Stand-in for Google User Messaging Platform (consent, com.google.android.ump), which no registry here serves: consent is never required. */
package androidx.core;

import java.util.concurrent.Executor;

/** Runs consent requests; here on the calling thread. */
public final class ConsentRequester {
    public final Executor executor = Runnable::run;
}
