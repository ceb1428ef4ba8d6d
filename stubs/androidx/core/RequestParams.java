/* Stand-in for Google User Messaging Platform (consent, com.google.android.ump), which no registry here serves: consent is never required. */
package androidx.core;

/** ConsentRequestParameters. */
public final class RequestParams {
    public boolean tagForUnderAge;
    public String appId;
    public DebugSettings debugSettings;
}
