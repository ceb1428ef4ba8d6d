/*
 * Groups a WorkScheduler, a DelayRunner and a clock with a map of delayed work that starts empty.
 * The static initializer sets DEFAULT_VALUE to 0 and passes the tag "DelayedWorkTracker" to
 * WorkLogger.tagWithPrefix.
 */
package androidx.core;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int DEFAULT_VALUE;
    public final WorkScheduler scheduler;
    public final DelayRunner runner;
    public final DefaultImpl clock;
    /**
     * A new empty map is created for each tracker, and no code in this class adds entries to it.
     */
    public final HashMap delayedWorks;

    static {
        DEFAULT_VALUE = 0;
        WorkLogger.tagWithPrefix("DelayedWorkTracker");
    }

    public DelayedWorkTracker(WorkScheduler scheduler, DelayRunner runner, DefaultImpl clock) {
        this.scheduler = scheduler;
        this.runner = runner;
        this.clock = clock;
        this.delayedWorks = new HashMap();
    }
}
