/*
 * Writes an si value into a ur2 context as two named fields: its a under "filename" and its b
 * under "contents".
 */
package androidx.core;

import java.io.IOException;

public final class ig implements tr2 {
    public static final ig a;
    public static final w01 b;
    public static final w01 c;

    static {
        a = new ig();
        b = w01.a("filename");
        c = w01.a("contents");
    }

    @Override
    public final void a(final Object value, final Object target) throws IOException {
        final si file = (si) ((xd0) value);
        final ur2 context = (ur2) target;
        context.c(ig.b, file.a);
        context.c(ig.c, file.b);
    }
}
