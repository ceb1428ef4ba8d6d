package androidx.core;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;

/**
 * Merged statics: a adds a back handler that runs the given function (activity-ktx's addCallback);
 * o is the lifecycle's coroutine scope (LifecycleOwnerKt.getLifecycleScope).
 */
public final class ad6 {
    private ad6() {
    }

    public static OnBackPressedCallback a(OnBackPressedDispatcher dispatcher, Function1 onBackPressed) {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed.invoke(this);
            }
        };
        dispatcher.addCallback(callback);
        return callback;
    }

    public static LifecycleCoroutineScope o(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
