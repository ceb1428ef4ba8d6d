/*
 * Passes every signal unchanged to the downstream subscriber, requests an unbounded amount once
 * subscribed, and cancels the upstream subscription when disposed.
 */
package androidx.core;

public final class ForwardingSubscriber implements Subscriber, Cancellable {
    public final DownstreamSubscriber downstream;

    public StreamSubscription subscription;

    public ForwardingSubscriber(DownstreamSubscriber actual) {
        this.downstream = actual;
    }

    @Override
    public final void onSubscribe(StreamSubscription s) {
        if (SubscriptionHelper.validate(this.subscription, s)) {
            this.subscription = s;
            // Downstream receives this wrapper before the request is made, so it can dispose
            // before any item arrives.
            this.downstream.onSubscribe(this);
            StreamSubscription s2 = s;
            long requested = Long.MAX_VALUE;
            s2.request(requested);
        }
    }

    @Override
    public final void onNext(Object t) {
        this.downstream.onNext(t);
    }

    @Override
    public final void onError(Throwable t) {
        this.downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void dispose() {
        this.subscription.cancel();
        // dispose relies on onSubscribe having stored a subscription first; before that the field
        // is null.
        this.subscription = SubscriptionHelper.CANCELLED;
    }
}
