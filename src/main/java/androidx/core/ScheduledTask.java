/*
 * Runs the task and then resubmits itself to the executor, so the task repeats until disposed.
 * future holds the Future of the first submission and periodicFuture the latest resubmission.
 * dispose swaps both to the DISPOSED marker and cancels what they held. runner records the thread
 * running the task, so a cancel issued from that thread does not interrupt it.
 */
package androidx.core;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledTask implements Callable, Disposable {
    /**
     * Compared by identity only, as the marker for a disposed slot.
     */
    public static final FutureTask DISPOSED = new FutureTask(Functions.EMPTY, null);
    public final ExecutorService executor;
    public final AtomicReference future;
    public final AtomicReference periodicFuture;
    public final Runnable task;
    public Thread runner;

    public ScheduledTask(Runnable task, ScheduledExecutorService executor) {
        this.task = task;
        this.future = new AtomicReference();
        this.periodicFuture = new AtomicReference();
        this.executor = executor;
    }

    @Override
    public final Object call() {
        // Recorded before running, so a dispose from inside the task cancels without interrupting
        // this thread.
        this.runner = Thread.currentThread();
        try {
            this.task.run();
            this.runner = null;
            Future ft = this.executor.submit(this);
            while (true) {
                Future future = (Future) this.periodicFuture.get();
                // If dispose won the race, the new submission is cancelled instead of stored.
                if (future == DISPOSED) {
                    ft.cancel(this.runner != Thread.currentThread());
                    break;
                } else if (this.periodicFuture.compareAndSet(future, ft)) {
                    break;
                }
            }
            return null;
        } catch (Throwable ex) {
            // A failing run is reported and rethrown, and no further submission happens.
            this.runner = null;
            PluginErrors.report(ex);
            throw ex;
        }
    }

    public final void setFuture(Future future) {
        loop0:
        while (true) {
            Future f = (Future) this.future.get();
            // If dispose happened first, the incoming Future is cancelled at once.
            if (f == DISPOSED) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
            while (true) {
                if (!this.future.compareAndSet(f, future)) {
                    // When the CAS fails because another thread changed the value, the outer loop
                    // rereads it, and it may now be DISPOSED.
                    if (this.future.get() != f) {
                        break;
                    }
                } else {
                    break loop0;
                }
            }
        }
    }

    @Override
    public final void dispose() {
        // getAndSet ensures each stored Future is taken, and cancelled, by only one dispose call.
        Future f = (Future) this.future.getAndSet(DISPOSED);
        if (f != null && f != DISPOSED) {
            f.cancel(this.runner != Thread.currentThread());
        }
        Future f2 = (Future) this.periodicFuture.getAndSet(DISPOSED);
        if (f2 != null && f2 != DISPOSED) {
            f2.cancel(this.runner != Thread.currentThread());
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.future.get() == DISPOSED;
    }
}
