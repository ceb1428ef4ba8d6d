package androidx.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in for the code's string hiding, with the Kotlin statics that were merged into it. decode decodes
 * nothing: it holds no table and no text, and turns the number it is given into a stable text, so that
 * equal numbers give equal keys. A value the app reads through it (a preference key, a format, a name)
 * is therefore that text, not the hidden one.
 */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decode(long id, String[] table) {
        return decode(id);
    }

    /** The text is quoted, so that where a date format reads it, it stays literal text. */
    public static String decode(long id) {
        return "'s" + Long.toString(Math.abs(id), 36) + "'";
    }

    /** kotlin.LazyKt.lazy. */
    public static Lazy G(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    /** kotlinx.coroutines launch with its default start. */
    public static Job F(CoroutineScope scope, CoroutineContext context, int start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
