/*
 * Wraps a ContinuationDelegate and forwards almost every call to it unchanged, while linking
 * resumptions to a ContinuationOwner. Only the two resume paths add behaviour. completeWith and
 * tryResume write lockOwner, which the constructor sets to null, into the owner through
 * ownerUpdater. Each also hands the delegate a ResumeHandler bound to the owner and this wrapper,
 * with variant 0 for completeWith and 1 for tryResume.
 */
package androidx.core;

public final class ContinuationWrapper implements ContinuationInterface, ResumableInterface {

    public final ContinuationDelegate delegate;

    public final Object lockOwner;

    public final ContinuationOwner owner;

    public ContinuationWrapper(ContinuationOwner continuationOwner, ContinuationDelegate continuationDelegate) {
        this.owner = continuationOwner;
        this.delegate = continuationDelegate;
        this.lockOwner = null;
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final void cancel(CancelCause cause, int i) {
        this.delegate.cancel(cause, i);
    }

    @Override
    public final void completeResume(Object obj) {
        this.delegate.completeResume(obj);
    }

    /**
     * The passed value and handler are ignored: the delegate always receives sl4.a, and the owner
     * field is written before the delegate completes.
     */
    @Override
    public final void completeWith(Object obj, tm1 handler) {
        sl4 unit = sl4.a;
        ContinuationOwner.ownerUpdater.set(this.owner, this.lockOwner);
        this.delegate.completeWith(unit, new ResumeHandler(this.owner, this, 0));
    }

    @Override
    public final ContextType getContext() {
        return this.delegate.context;
    }

    @Override
    public final void invokeOnCancel(tm1 handler) {
        this.delegate.invokeOnCancel(handler);
    }

    @Override
    public final boolean resumeWithException(Throwable th) {
        return this.delegate.resumeWithException(th);
    }

    @Override
    public final ResumeToken tryResume(Object obj, tm1 handler) {
        // obj must be an sl4, or the cast throws ClassCastException. The owner field is written
        // only when the delegate returns a non-null token, so a failed resume leaves the owner
        // unchanged.
        sl4 unit = (sl4) obj;
        ResumeToken token = this.delegate.tryResume(unit, new ResumeHandler(this.owner, this, 1));
        if (token != null) {
            ContinuationOwner.ownerUpdater.set(this.owner, this.lockOwner);
        }
        return token;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    @Override
    public final void releaseResource(ResourceReleaser resourceReleaser) {
        this.delegate.releaseResource(resourceReleaser);
    }
}
