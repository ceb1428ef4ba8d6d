/*
 * Passes values on to the AbstractSettable handling unchanged. handleError never returns normally,
 * because throwing null raises a NullPointerException.
 */
package androidx.core;

public final class DefaultHandlerAdapter extends AbstractSettable {
    @Override // androidx.core.AbstractSettable
    public final boolean handleValue(Object obj) {
        return super.handleValue(obj);
    }

    @Override // androidx.core.AbstractSettable
    public final boolean handleError(Throwable th) {
        throw null;
    }
}
