/*
 * Accepts only the codes 0, 1, 2 and 3; one shared INSTANCE serves every caller.
 */
package androidx.core;

public final class FlagValidator implements CodePredicate {
    public static final FlagValidator INSTANCE = new FlagValidator();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
