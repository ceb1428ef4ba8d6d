/*
 * Forwards upstream events to downstream through p83 and arms a timer after subscription and after
 * every item. The AtomicReference this class extends holds the pending timer task, and index
 * counts items so each task is tagged with the count it was armed for. The done flag blocks events
 * after a terminal one, and terminal events dispose both the worker and the pending task.
 */
package androidx.core;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutObserver extends AtomicReference implements n83, sp0 {

    public final n83 downstream;
    public final long timeout;
    public final TimeUnit unit;
    public final ys3 worker;
    public final u43 fallback;
    public final p83 arbiter;

    /**
     * Index 0 tags the first timer armed in onSubscribe; each item raises it before the timer is
     * rearmed.
     */
    public volatile long index;
    public volatile boolean done;
    public sp0 upstream;

    public TimeoutObserver(n83 downstream, long timeout, TimeUnit unit, ys3 worker, u43 fallback) {
        this.downstream = downstream;
        this.timeout = timeout;
        this.unit = unit;
        this.worker = worker;
        this.fallback = fallback;
        this.arbiter = new p83(downstream, this);
    }

    @Override
    public final void dispose() {
        this.worker.dispose();
        bq0.a(this);
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.worker.dispose();
        bq0.a(this);
        p83 arbiter = this.arbiter;
        sp0 upstream = this.upstream;
        hr2 complete = hr2.COMPLETE;
        arbiter.I.a(upstream, complete);
        arbiter.a();
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            // A second terminal error goes to fn8.y instead of downstream.
            fn8.y(th);
            return;
        }
        this.done = true;
        this.worker.dispose();
        bq0.a(this);
        this.arbiter.b(th, this.upstream);
    }

    @Override
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        long next = this.index + 1;
        this.index = next;
        p83 arbiter = this.arbiter;
        sp0 upstream = this.upstream;
        // Even when arbiter.L stops forwarding, the index has already moved on.
        if (arbiter.L) {
            return;
        }
        arbiter.I.a(upstream, obj);
        arbiter.a();
        scheduleTimeout(next);
    }

    @Override
    public final void onSubscribe(sp0 upstream) {
        // bq0.e checks the new upstream against any earlier one before it is stored.
        if (bq0.e(this.upstream, upstream)) {
            this.upstream = upstream;
            p83 arbiter = this.arbiter;
            if (arbiter.c(upstream)) {
                this.downstream.onSubscribe(arbiter);
                scheduleTimeout(0L);
            }
        }
    }

    // Replaces the pending timeout task with a new one for the given index.
    public final void scheduleTimeout(long idx) {
        sp0 current = (sp0) get();
        if (current != null) {
            current.dispose();
        }
        // A new task is armed only if the reference still holds the value just disposed; if
        // another value replaced it meanwhile, nothing is scheduled.
        if (compareAndSet(current, s63.L)) {
            o76 task = new o76(this, idx, 3);
            TimeUnit timeUnit = this.unit;
            bq0.b(this, this.worker.a(task, this.timeout, timeUnit));
        }
    }
}
