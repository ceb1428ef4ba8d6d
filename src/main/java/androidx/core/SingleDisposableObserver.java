/*
 * SingleObserver that forwards success and error to the wrapped observer and stores the Disposable
 * it receives in a shared AtomicReference, where whoever holds that reference can reach it. The
 * kind affects only onSubscribe: kind 1 installs the Disposable through DisposableHelper.replace,
 * and kinds 0 and others use setOnce.
 */
package androidx.core;

import io.reactivex.rxjava3.core.SingleObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleDisposableObserver implements SingleObserver {
    public final SingleObserver observer;
    public final AtomicReference reference;
    public final int kind;

    public SingleDisposableObserver(AtomicReference atomicReference, SingleObserver singleObserver, int kind) {
        this.kind = kind;
        this.reference = atomicReference;
        this.observer = singleObserver;
    }

    /**
     * This constructor always fixes the kind at 1, which selects replace in onSubscribe.
     */
    public SingleDisposableObserver(SingleObserver singleObserver, AtomicReference atomicReference) {
        this.kind = 1;
        this.observer = singleObserver;
        this.reference = atomicReference;
    }

    @Override
    public final void onError(Throwable error) {
        // Every kind forwards the error the same way; onSuccess below behaves likewise for values.
        switch (this.kind) {
            case 0:
                this.observer.onError(error);
                return;
            case 1:
                this.observer.onError(error);
                return;
            default:
                this.observer.onError(error);
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        int kind = this.kind;
        AtomicReference atomicReference = this.reference;
        // The observer itself is never given the Disposable; it reaches other code only through
        // the shared reference.
        switch (kind) {
            case 0:
                DisposableHelper.setOnce(atomicReference, disposable);
                return;
            case 1:
                DisposableHelper.replace(atomicReference, disposable);
                return;
            default:
                DisposableHelper.setOnce(atomicReference, disposable);
                return;
        }
    }

    @Override
    public final void onSuccess(Object value) {
        switch (this.kind) {
            case 0:
                this.observer.onSuccess(value);
                return;
            case 1:
                this.observer.onSuccess(value);
                return;
            default:
                this.observer.onSuccess(value);
                return;
        }
    }
}
