/* Stand-in for Firebase Remote Config, which no registry here serves: every value is its default. */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    /** getString: "" by default. */
    public String getString(String key) {
        return "";
    }

    /** getLong: 0 by default. */
    public long getLong(String key) {
        return 0L;
    }

    /** getBoolean: false by default. */
    public boolean getBoolean(String key) {
        return false;
    }
}
