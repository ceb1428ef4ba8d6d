/*
 * Returns the main-thread executor of the given context through Context.getMainExecutor.
 */
package androidx.core;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class hb0 {
    public static Executor a(Context context) {
        return context.getMainExecutor();
    }
}
