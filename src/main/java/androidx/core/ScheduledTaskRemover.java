/*
 * Runnable that removes one buffer collection from its pool while holding the pool's monitor. It
 * then passes that collection and the pool's worker to emitBuffer.
 */
package androidx.core;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.Collection;

public final class ScheduledTaskRemover implements Runnable {

    public final WorkerTaskPool owner;

    public final Collection tasks;

    public ScheduledTaskRemover(WorkerTaskPool WorkerTaskPool, Collection collection) {
        this.owner = WorkerTaskPool;
        this.tasks = collection;
    }

    @Override
    public final void run() {
        synchronized (this.owner) {
            this.owner.buffers.remove(this.tasks);
        }
        WorkerTaskPool owner = this.owner;
        Collection collection = this.tasks;
        Scheduler.Worker worker = owner.worker;
        // emitBuffer is called after the synchronized block ends, so it runs without holding the
        // pool's monitor.
        owner.emitBuffer(collection, worker);
    }
}
