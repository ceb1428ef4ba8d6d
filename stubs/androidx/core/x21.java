/* Stand-in for Firebase Remote Config, which no registry here serves: every value is its default. */
package androidx.core;

public final class x21 {
    /** getString: "" by default. */
    public String g(String key) {
        return "";
    }

    /** getLong: 0 by default. */
    public long f(String key) {
        return 0L;
    }

    /** getBoolean: false by default. */
    public boolean d(String key) {
        return false;
    }
}
