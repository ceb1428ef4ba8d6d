/*
 * Bundles an executor and a scheduler with flag c, which starts true and, being volatile, is seen
 * by every thread once written.
 */
package androidx.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class vi6 {
    public volatile boolean c = true;
    public final Executor a;
    public final ScheduledExecutorService b;

    public vi6(m86 executor, ScheduledExecutorService scheduler, gi7 unused) {
        this.a = executor;
        this.b = scheduler;
    }
}
