/* Stand-in for Google User Messaging Platform (consent, com.google.android.ump), which no registry here serves: consent is never required. */
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The consent SDK's debug settings: the test devices. */
public final class ConsentDebugSettings {
    public final List<String> testDevices;

    public ConsentDebugSettings(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    /** Collects the test devices' hashed ids. */
    public static final class Builder {
        public final List<String> testDeviceHashedIds = new ArrayList<>();

        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(testDeviceHashedIds);
        }
    }
}
