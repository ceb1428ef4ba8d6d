/*
 * A BaseWrapper over a WrapperSource that adds nothing beyond its constructor.
 */
package androidx.core;

public final class ObservableWrapper extends BaseWrapper {
    public ObservableWrapper(WrapperSource wrapperSource) {
        super(wrapperSource);
    }
}
