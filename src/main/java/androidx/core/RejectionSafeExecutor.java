/*
 * Runs each command on the delegate. A RejectedExecutionException goes to the handler instead of
 * reaching the caller, while any other exception still propagates.
 */
package androidx.core;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class RejectionSafeExecutor implements Executor {

    public final Executor delegate;
    public final RejectionHandler handler;

    public RejectionSafeExecutor(Executor delegate, RejectionHandlerImpl handler) {
        this.delegate = delegate;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        try {
            this.delegate.execute(command);
        } catch (RejectedExecutionException ex) {
            this.handler.onRejected(ex);
        }
    }
}
