/*
 * Wraps another Scheduler so that each worker it creates is fed through a processor pipeline. The
 * constructor hands a shared input processor to the supplied transformer and subscribes to the
 * Completable it returns. Each createWorker call takes a worker from the wrapped scheduler, builds
 * a processor for that worker, maps it through WorkerMapper bound to that worker, and pushes the
 * mapped Flowable into the shared input. dispose and isDisposed act only on that single
 * subscription.
 */
package androidx.core;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;

public final class BufferedScheduler extends Scheduler implements rp0 {
    public static final DefaultMapper DEFAULT = new DefaultMapper();
    public final Scheduler scheduler;
    public final FlowProcessor input;
    public final rp0 subscription;

    public BufferedScheduler(sm1 completableTransformer, Scheduler scheduler) {
        this.scheduler = scheduler;
        FlowProcessor bufferProcessor = new BufferProcessor(Flowable.bufferSize(), null);
        // A processor that is already an fx3 is used as is; any other is wrapped in one.
        this.input = !(bufferProcessor instanceof fx3) ? new fx3(bufferProcessor) : bufferProcessor;
        try {
            // The transformer's result must be a Completable or the cast throws. Any failure from
            // apply or subscribe is passed to kx0.f and thrown, so construction fails.
            this.subscription = ((Completable) completableTransformer.apply(this.input)).subscribe();
        } catch (Throwable th) {
            throw kx0.f(th);
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.subscription.isDisposed();
    }

    @Override
    public final Worker createWorker() {
        Worker createWorker = this.scheduler.createWorker();
        FlowProcessor bufferProcessor = new BufferProcessor(Flowable.bufferSize(), null);
        if (!(bufferProcessor instanceof fx3)) {
            bufferProcessor = new fx3(bufferProcessor);
        }
        Flowable flowableMap = bufferProcessor.map(new WorkerMapper(createWorker));
        BufferedWorker bufferedWorker = new BufferedWorker(bufferProcessor, createWorker);
        // The mapped Flowable is pushed into the shared input before the worker is returned, so
        // the pipeline sees it first.
        this.input.onNext(flowableMap);
        return bufferedWorker;
    }

    @Override
    public final void dispose() {
        this.subscription.dispose();
    }
}
