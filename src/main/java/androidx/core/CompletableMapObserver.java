/*
 * Maps every upstream item to a CompletableSource and subscribes a FlattenInnerObserver to it. The
 * inherited atomic integer counts active sources: it rises before each inner subscription and
 * falls in onComplete and in delayed onError. Reaching zero terminates downstream through the
 * error collector. With delayErrors the first error waits for that count, and without it the first
 * error disposes upstream and all inners at once.
 */
package androidx.core;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observer;

import java.util.Objects;

public final class CompletableMapObserver extends AtomicFusedQueue implements Observer {
    public final CompletableTransformer mapper;

    public final Observer downstream;

    public final ErrorCollector errors;

    public volatile boolean disposed;

    public final boolean delayErrors;

    public final DisposableSet set;

    public Disposable upstream;

    public CompletableMapObserver(Observer actual, CompletableTransformer mapper, boolean delayErrors) {
        this.downstream = actual;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.errors = new ErrorCollector(1);
        this.set = new DisposableSet(0);
        // Starting at one stands for the upstream itself, so downstream cannot be terminated
        // before upstream has finished.
        lazySet(1);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object t) {
        CompletableSource c;
        try {
            Object cs = this.mapper.apply(t);
            Objects.requireNonNull(cs, "The mapper returned a null CompletableSource");
            c = (CompletableSource) cs;
        } catch (Throwable ex) {
            // A failing mapper cancels upstream and goes through onError, so the delayErrors rule
            // still decides when downstream hears of it.
            ErrorUtil.reportError(ex);
            this.upstream.dispose();
            onError(ex);
            return;
        }
        // Counted before subscribing, so an inner that finishes synchronously cannot drive the
        // count to zero early.
        getAndIncrement();

        FlattenInnerObserver inner = new FlattenInnerObserver(this, 3);

        if (!this.disposed && this.set.add(inner)) {
            c.subscribe(inner);
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (this.errors.addThrowable(e)) {
            if (this.delayErrors) {
                if (decrementAndGet() == 0) {
                    this.errors.tryTerminateConsumer(this.downstream);
                }
            } else {
                // Setting disposed first stops onNext from subscribing further inners while
                // upstream and the set are being disposed.
                this.disposed = true;
                this.upstream.dispose();
                this.set.dispose();
                this.errors.tryTerminateConsumer(this.downstream);
            }
        }
    }

    @Override
    public final void onComplete() {
        if (decrementAndGet() == 0) {
            this.errors.tryTerminateConsumer(this.downstream);
        }
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.upstream.dispose();
        this.set.dispose();
        this.errors.clear();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final int requestFusion(int mode) {
        // Only the bit with value 2 is granted: a request of 3 yields 2 and a request of 1 yields
        // 0.
        return mode & 2;
    }

    @Override
    public final Object poll() {
        // The queue side never holds items, so a fused consumer only sees terminal signals.
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void clear() {
    }
}
