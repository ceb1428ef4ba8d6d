package androidx.core;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** Merged statics: o is the lifecycle's coroutine scope (LifecycleOwnerKt.getLifecycleScope). */
public final class ad6 {
    private ad6() {
    }

    public static LifecycleCoroutineScope o(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
