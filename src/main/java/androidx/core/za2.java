/*
 * Keeps two numbers, a kind (a) and an argument (b), fixed at construction.
 */
package androidx.core;

/** A merged lambda the base screen keeps as a constant (kind 20); nothing calls it. */
public final class za2 {
    public final int a;
    public final int b;

    public za2(int kind, int arg) {
        this.a = kind;
        this.b = arg;
    }
}
