package androidx.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines Dispatchers: b is the main thread. */
public final class np0 {
    public static final CoroutineContext b = Dispatchers.getMain();

    private np0() {
    }
}
