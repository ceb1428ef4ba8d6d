/*
 * Function that takes an EntryWrapper, rejects null through checkNotNullParameter, and returns the
 * entry's value passed through ValueWrapper.wrap.
 */
package androidx.core;

public final class EntryValueFunction extends LambdaBase implements Function1 {
    public static final EntryValueFunction INSTANCE = new EntryValueFunction(1);

    public EntryValueFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object argument) {
        EntryWrapper entryWrapper = (EntryWrapper) argument;
        Intrinsics.checkNotNullParameter(entryWrapper, "entry");
        LogTag logTag = Constants.tag;
        return ValueWrapper.wrap(entryWrapper.value);
    }
}
