/*
 * Action whose run method completes a target chosen by kind. Kind 0 blocks on a Future, kind 1
 * sends an onComplete Notification to a NotificationConsumer, kind 2 calls onComplete on a
 * Subscriber, and any other kind calls it on an Observer. The target must have the type its kind
 * expects, or the cast fails. Any Throwable, checked ones included, is rethrown unchanged.
 */
package androidx.core;

import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.core.Observer;

import java.util.concurrent.Future;

public final class RunnableAction implements Action {
    public final Object target;
    public final int kind;

    public RunnableAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 0:
                    ((Future) target).get();
                    return;
                case 1:
                    ((NotificationConsumer) target).accept(Notification.createOnComplete());
                    return;
                case 2:
                    ((Subscriber) target).onComplete();
                    return;
                default:
                    ((Observer) target).onComplete();
                    return;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword is here only so the catch block ends.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from Future.get) without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The cast to E is unchecked and erased at runtime, so the original Throwable propagates
        // without being wrapped.
        throw (E) throwable;
    }
}
