/*
 * Subclass of j67 that forwards an int code and message to its constructor.
 */
package androidx.core;

public final class u57 extends j67 {
    public u57(int code, String message) {
        super(code, message);
    }
}
