/*
 * Holds resumption state for a suspend function: invokeSuspend stores the result, sets the sign
 * bit of label and calls the function again with null and this continuation.
 */
package androidx.core;

public final class SuspendContinuation extends ContinuationImpl {

    public final SuspendFunction function;

    public Object result;

    public int label;

    public SuspendFunction savedFunction;

    public Object value;

    public SuspendContinuation(SuspendFunction function, Continuation completion) {
        super(completion);

        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return this.function.invoke(null, this);
    }
}
