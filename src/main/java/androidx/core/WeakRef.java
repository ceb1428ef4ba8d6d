/*
 * WeakReference subclass with no added state, so its referent can be collected once no strong
 * reference remains.
 */
package androidx.core;

import java.lang.ref.WeakReference;

public final class WeakRef<T> extends WeakReference<T> {
    public WeakRef(T t) {
        super(t);
    }
}
