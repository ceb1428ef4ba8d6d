/* Stand-in for Google User Messaging Platform (consent, com.google.android.ump), which no registry here serves: consent is never required. */
package androidx.core;

import java.util.List;

/** ConsentDebugSettings: the test devices. */
public final class DebugSettings {
    public final List<String> testDevices;

    public DebugSettings(List<String> testDevices) {
        this.testDevices = testDevices;
    }
}
