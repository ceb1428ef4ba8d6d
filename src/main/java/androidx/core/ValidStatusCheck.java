/*
 * Singleton IntValidator that accepts exactly the values 0 to 3 and rejects any other int,
 * including negatives.
 */
package androidx.core;

public final class ValidStatusCheck implements IntValidator {
    public static final ValidStatusCheck INSTANCE = new ValidStatusCheck();

    @Override // androidx.core.IntValidator
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
