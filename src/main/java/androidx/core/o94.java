package androidx.core;

import kotlin.text.StringsKt;

/** Kotlin's string helpers: F is contains. */
public final class o94 {
    private o94() {
    }

    public static boolean F(String text, String part) {
        return StringsKt.contains(text, part, false);
    }
}
