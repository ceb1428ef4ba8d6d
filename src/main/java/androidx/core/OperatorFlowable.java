/*
 * One Flowable class stands in for many operators. The kind value selects the branch in
 * subscribeActual, and source and state are cast to what that branch expects, so each constructor
 * call must pair kind with matching objects. Most branches wrap the subscriber in a helper and
 * subscribe it upstream; a failure while preparing a branch goes to l68.g with an empty
 * subscription, and nothing upstream is subscribed. The single-argument constructor fixes kind 9,
 * whose AtomicBoolean records that a subscription happened and backs tryClaim.
 */
package androidx.core;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collector;

public final class OperatorFlowable extends Flowable {

    // Selects which operator subscribeActual implements.
    public final int kind;
    /**
     * Upstream for the chosen kind: a Flowable, Maybe, Single, publisher, array of publishers,
     * factory or completable.
     */
    public final Object source;
    /**
     * Extra operand for the chosen kind, such as a Collector, a mapper, an Iterable of sources, a
     * publisher or a flag.
     */
    public final Object state;

    public OperatorFlowable(Object source, int kind, Object state) {
        this.kind = kind;
        this.source = source;
        this.state = state;
    }

    public OperatorFlowable(ll4 processor) {
        this.kind = 9;
        this.source = processor;
        this.state = new AtomicBoolean();
    }

    /**
     * True only for the first caller to flip the flag from false to true; the plain read skips the
     * compare-and-set once the flag is set, so after case 9 subscribes this returns false.
     */
    public final boolean tryClaim() {
        return !((AtomicBoolean) this.state).get() && ((AtomicBoolean) this.state).compareAndSet(false, true);
    }

    @Override
    public final void subscribeActual(t94 subscriber) {
        iv0 emptySubscription = iv0.INSTANCE;
        switch (this.kind) {
            case 0: {
                Object container;
                BiConsumer accumulator;
                Function finisher;
                try {
                    // The supplier, accumulator and finisher are all fetched before subscribing,
                    // so a throwing Collector fails the subscriber without touching source.
                    container = ((Collector) this.state).supplier().get();
                    accumulator = ((Collector) this.state).accumulator();
                    finisher = ((Collector) this.state).finisher();
                } catch (Throwable th) {
                    l68.g(th, subscriber, emptySubscription, th);
                    return;
                }
                ((Flowable) this.source).subscribe(new p61(subscriber, container, accumulator, finisher));
                return;
            }
            case 1:
                // Subscribers of type i60 get the bc1 wrapper and all others get cc1; both carry
                // the same sm1 state.
                if (subscriber instanceof i60) {
                    ((Flowable) this.source).subscribe(new bc1((i60) subscriber, (sm1) this.state, 0));
                    return;
                } else {
                    ((Flowable) this.source).subscribe(new cc1(subscriber, (sm1) this.state, 0));
                    return;
                }
            case 2:
                ((Maybe) this.source).subscribe(new xf2(subscriber, (sm1) this.state));
                return;
            case 3:
                ((Single) this.source).subscribe(new xf2(subscriber, (sm1) this.state));
                return;
            case 4: {
                xg3[] sources = (xg3[]) this.source;
                int count;
                int i = 0;
                // With no array given, sources are copied out of the Iterable in state into a
                // buffer that starts at 8 slots.
                if (sources == null) {
                    sources = new xg3[8];
                    try {
                        Iterator iterator = ((Iterable) this.state).iterator();
                        count = 0;
                        while (iterator.hasNext()) {
                            xg3 next = (xg3) iterator.next();
                            // A null element aborts with a NullPointerException delivered after an
                            // empty subscription.
                            if (next == null) {
                                NullPointerException nullPointerException = new NullPointerException("One of the sources is null");
                                subscriber.onSubscribe(emptySubscription);
                                subscriber.onError(nullPointerException);
                                return;
                            }
                            // A full buffer grows by a quarter: 8 slots become 10, then 12, then
                            // 15.
                            if (count == sources.length) {
                                xg3[] grown = new xg3[(count >> 2) + count];
                                System.arraycopy(sources, 0, grown, 0, count);
                                sources = grown;
                            }
                            sources[count] = next;
                            count++;
                        }
                    } catch (Throwable th) {
                        l68.g(th, subscriber, emptySubscription, th);
                        return;
                    }
                } else {
                    count = sources.length;
                }
                // Zero sources complete at once; a single source is subscribed to the subscriber
                // directly with no coordinator.
                if (count == 0) {
                    subscriber.onSubscribe(emptySubscription);
                    subscriber.onComplete();
                    return;
                } else if (count == 1) {
                    sources[0].subscribe(subscriber);
                    return;
                } else {
                    s51 parent = new s51(subscriber, count);
                    t51[] inners = parent.H;
                    int length = inners.length;
                    for (int index = 0; index < length; index++) {
                        inners[index] = new t51(parent, index + 1, parent.w);
                    }
                    AtomicInteger winner = parent.I;
                    winner.lazySet(0);
                    parent.w.onSubscribe(parent);
                    while (i < length && winner.get() == 0) {
                        sources[i].subscribe(inners[i]);
                        i++;
                    }
                    return;
                }
            }
            case 5: {
                // The subscriber receives w81 before anything is subscribed; state is then
                // subscribed through w81's I, while source only goes to w81's constructor.
                w81 parent = new w81((xg3) this.source, subscriber);
                subscriber.onSubscribe(parent);
                ((xg3) this.state).subscribe(parent.I);
                return;
            }
            case 6:
                ((xg3) this.source).subscribe(new c91(subscriber, (sm1) this.state, 1));
                return;
            case 7: {
                e80 connectable;
                xg3 selected;
                try {
                    // Null from the factory or from the selector is turned into an error and
                    // reported like any other failure.
                    Object obj = ((fa4) this.source).get();
                    if (obj == null) {
                        throw kx0.b("The connectableFactory returned a null ConnectableFlowable.");
                    }
                    connectable = (e80) obj;
                    jx0 marker = kx0.a;
                    Object applied = ((sm1) this.state).apply(connectable);
                    if (applied == null) {
                        throw kx0.b("The selector returned a null Publisher.");
                    }
                    selected = (xg3) applied;
                } catch (Throwable th) {
                    l68.g(th, subscriber, emptySubscription, th);
                    return;
                }
                v94 wrapped = new v94(subscriber);
                // The selected publisher is subscribed through v94 before connectable.a receives a
                // je1 wrapping that same v94.
                selected.subscribe(wrapped);
                connectable.a(new je1(wrapped));
                return;
            }
            case 8: {
                xg3 mapped;
                try {
                    Object obj = ((sm1) this.state).apply(this.source);
                    Objects.requireNonNull(obj, "The mapper returned a null Publisher");
                    mapped = (xg3) obj;
                } catch (Throwable th) {
                    l68.g(th, subscriber, emptySubscription, th);
                    return;
                }
                // A mapped publisher that is also fa4 is read once here: null completes empty, any
                // other value is served by ps3, and mapped itself is never subscribed.
                if (mapped instanceof fa4) {
                    Object value;
                    try {
                        value = ((fa4) mapped).get();
                    } catch (Throwable th) {
                        l68.g(th, subscriber, emptySubscription, th);
                        return;
                    }
                    if (value == null) {
                        subscriber.onSubscribe(emptySubscription);
                        subscriber.onComplete();
                    } else {
                        subscriber.onSubscribe(new ps3(value, subscriber));
                    }
                } else {
                    mapped.subscribe(subscriber);
                }
                return;
            }
            // The flag is set only after the subscribe call returns, so tryClaim can still return
            // true until then.
            case 9:
                ((kd1) this.source).subscribe(subscriber);
                ((AtomicBoolean) this.state).set(true);
                return;
            // Any other kind treats source as a CompletableSource and subscribes an n20 carrying
            // state and the subscriber.
            default:
                ((CompletableSource) this.source).subscribe(new n20((xg3) this.state, subscriber));
                return;
        }
    }
}
