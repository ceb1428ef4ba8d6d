/*
 * Holds a label with start and end times; the constructor's first argument is stored in b.
 */
package androidx.core;

public final class u65 {
    public final long c;
    public final String a;
    public final long b;

    public u65(long startTime, long endTime, String label) {
        super();
        this.a = label;
        this.b = startTime;
        this.c = endTime;
    }
}
