/*
 * Provides a shared zero-length int array, which cannot be changed because it has no elements.
 */
package androidx.core;

public abstract class vi3 {
    public static final int[] a = new int[0];
}
