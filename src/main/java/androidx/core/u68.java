/*
 * Subclass of h98 that passes its j98 source straight to the superclass.
 */
package androidx.core;

public final class u68 extends h98 {
    public u68(j98 source) {
        super(source);
    }
}
