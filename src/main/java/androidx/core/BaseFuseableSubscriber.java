/*
 * Sits between an upstream subscription and a downstream Subscriber, passing request and cancel
 * calls upward and completion and error signals downward. When the upstream subscription is itself
 * a FusionQueue, it also exposes that queue to the downstream. onSubscribe must run first: it
 * stores the upstream and queue that cancel, request, clear, isEmpty and requestFusion all use
 * afterwards. The done flag makes the terminal signals one-shot, and an error arriving after
 * termination goes to PluginErrors.onUndeliverable instead of the downstream.
 */
package androidx.core;

import io.reactivex.rxjava3.core.FlowableSubscriber;

public abstract class BaseFuseableSubscriber implements FusionQueue, FlowableSubscriber {
    public boolean done;
    public int fusionMode;
    public final Subscriber downstream;
    public FusionQueue queue;
    public StreamSubscription upstream;

    public BaseFuseableSubscriber(Subscriber subscriber) {
        this.downstream = subscriber;
    }

    /**
     * Fatal errors are rethrown by throwIfFatal before anything else; other errors cancel the
     * upstream first and then pass through onError, so the done check still applies.
     */
    public final void cancelWithError(Throwable error) {
        ErrorUtil.throwIfFatal(error);
        this.upstream.cancel();
        onError(error);
    }

    /**
     * The mode granted by the upstream queue is returned as is, but it is stored in fusionMode
     * only when nonzero; for example, a grant of 1 sets fusionMode to 1, while a refusal of 0
     * leaves the earlier value.
     */
    public final int requestFusionInternal(int i) {
        Fuseable fusionQueue = this.queue;
        // Fusion is refused when the upstream is not fuseable or flag 4 is requested.
        if (fusionQueue == null || (i & 4) != 0) {
            return 0;
        }
        int requestFusion = fusionQueue.requestFusion(i);
        if (requestFusion != 0) {
            this.fusionMode = requestFusion;
        }
        return requestFusion;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public int requestFusion(int i) {
        return requestFusionInternal(i);
    }

    @Override
    public final void request(long count) {
        this.upstream.request(count);
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    /**
     * Values are only pulled from the upstream queue through this wrapper, so adding one here
     * always throws.
     */
    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable error) {
        if (!this.done) {
            this.done = true;
            this.downstream.onError(error);
        } else {
            PluginErrors.onUndeliverable(error);
        }
    }

    @Override
    public final void onSubscribe(StreamSubscription streamSubscription) {
        // The new subscription is stored only when SubscriptionHelper.validate accepts it. The
        // queue is captured before downstream.onSubscribe so that the downstream can request
        // fusion during that call.
        if (SubscriptionHelper.validate(this.upstream, streamSubscription)) {
            this.upstream = streamSubscription;
            if (streamSubscription instanceof FusionQueue) {
                this.queue = (FusionQueue) streamSubscription;
            }
            this.downstream.onSubscribe(this);
        }
    }
}
