/*
 * Single-method interface whose apply takes no arguments and returns a u43.
 */
package androidx.core;

public interface u63 {
    u43 apply();
}
