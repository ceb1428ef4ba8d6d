/*
 * Implements the ResultUtils atomic operations with five AtomicReferenceFieldUpdaters supplied by
 * the caller. The three cas methods perform compare-and-set through AtomicHelpers.casField and
 * report whether the swap happened. setNext and setThread use lazySet, an ordered write that may
 * become visible to other threads later than a volatile write would.
 */
package androidx.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterHolder extends ResultUtils {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater listenerUpdater;
    public final AtomicReferenceFieldUpdater stackUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * The updaters must be passed in this order, and each must target the field its method uses.
     * The raw types mean a mismatch only shows up at run time, as a ClassCastException.
     */
    public FieldUpdaterHolder(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater listenerUpdater, AtomicReferenceFieldUpdater stackUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.listenerUpdater = listenerUpdater;
        this.stackUpdater = stackUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override // androidx.core.ResultUtils
    public final boolean casStack(FutureState future, ListenerNode expect, ListenerNode update) {
        return AtomicHelpers.casField(this.stackUpdater, future, expect, update);
    }

    @Override // androidx.core.ResultUtils
    public final boolean casValue(FutureState future, Object expect, Object update) {
        return AtomicHelpers.casField(this.valueUpdater, future, expect, update);
    }

    @Override // androidx.core.ResultUtils
    public final boolean casNext(FutureState future, WaiterNode expect, WaiterNode update) {
        // casNext applies listenerUpdater to the future itself, while setNext applies nextUpdater
        // to a waiter node, so the two updaters act on different objects.
        return AtomicHelpers.casField(this.listenerUpdater, future, expect, update);
    }

    @Override // androidx.core.ResultUtils
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override // androidx.core.ResultUtils
    public final void setThread(WaiterNode waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }
}
