/*
 * Subscriber for one indexed source of a shared t61 coordinator. Under the coordinator's lock,
 * each value is stored at this subscriber's index, and once every index holds a value a copy of
 * the array goes to coordinator.J. Completion and errors go back to the coordinator by index, and
 * upstream demand is refilled in batches through a().
 */
package androidx.core;

import io.reactivex.rxjava3.core.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicReference;

public final class u61 extends AtomicReference implements FlowableSubscriber {
    public final t61 w;
    public final int H;
    public final int I;
    public final int J;
    public int K;

    // Constructor
    public u61(
            t61 parent, int index, int prefetch) {
        super();
        this.w = parent;
        this.H = index;
        this.I = prefetch;
        // The refill threshold is three quarters of prefetch: for prefetch 128, 128 - (128 >> 2) =
        // 96.
        this.J = prefetch - (prefetch >> 2);
    }

    // Subscribe to the source
    @Override
    public final void onSubscribe(w94 subscription) {
        y94.d(this, subscription, this.I);
    }

    // Value emited from source
    @Override
    public final void onNext(final Object value) {
        boolean callback = false;
        t61 coordinator = this.w;
        int columnIndex = this.H;
        synchronized (coordinator) {
            Object[] latest = coordinator.K;
            int count = coordinator.N;
            // N grows only on a slot's first value, so repeated values from one source never push
            // it past the array length.
            if (latest[columnIndex] == null) {
                coordinator.N = count = count + 1;
            }
            latest[columnIndex] = value;
            int length = latest.length;
            if (length != count) {
                callback = true;
            }
            else {
                // A clone is passed so that later writes to the shared array cannot change what J
                // received.
                coordinator.J.a(coordinator.I[columnIndex], latest.clone());
            }
        }

        if (callback) {
            coordinator.I[columnIndex].a();
        }else{
            coordinator.b();
        }
    }

    // Completion of source
    @Override
    public final void onComplete() {
        this.w.i(this.H);
    }

    // Error in source stream
    @Override
    public final void onError(Throwable throwable) {
        t61 coordinator = this.w;
        int index = this.H;
        // The coordinator reacts only when kx0.a returns true for S and the throwable; otherwise
        // the throwable goes to xn8.u.
        if (kx0.a(coordinator.S, throwable)) {
            if (!coordinator.L) {
                coordinator.c();
                coordinator.R = true;
                coordinator.b();
            } else {
                coordinator.i(index);
            }
        } else {
            xn8.u(throwable);
        }
    }

    // Requests a new batch once "limit" elements have been consumed
    public final void a() {
        // With J = 96, the 96th call requests 96 more on the held subscription and resets K;
        // earlier calls only count.
        int consumed = this.K + 1;
        if(consumed == this.J) {
            this.K = 0;
            w94 subscription = (w94)this.get();
            subscription.h(consumed);
            return;
        }

        this.K = consumed;
    }
}
