/*
 * Copies a ui7 builder into final fields once, at construction.
 */
package androidx.core;

public final class vi7 {
    public final int m;
    public final long a;
    public final boolean b;
    public final int n;
    public final int o;
    public final int c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final int h;
    public final String i;
    public final String j;
    public final String k;
    public final long l;

    public vi7(ui7 builder) {
        this.m = builder.p;
        // This is the span from builder.b to builder.c: for c = 1500 and b = 1000 it is 500, while
        // l keeps the start value b itself.
        this.a = builder.c - builder.b;
        this.b = builder.d;
        this.n = builder.q;
        this.o = builder.r;
        this.c = builder.e;
        // Here d takes g and e takes f, so the fields do not follow the builder's order.
        this.d = builder.g;
        this.e = builder.f;
        this.f = builder.h;
        this.g = builder.i;
        this.h = builder.j;
        this.i = builder.k;
        this.j = builder.l;
        this.k = builder.m;
        this.l = builder.b;
    }
}
