/* Stand-in for Google User Messaging Platform (consent, com.google.android.ump), which no registry here serves: consent is never required. */
package com.google.android.ump;

/** The parameters of a consent request. */
public final class ConsentRequestParameters {
    public boolean tagForUnderAge;
    public String appId;
    public ConsentDebugSettings debugSettings;
}
