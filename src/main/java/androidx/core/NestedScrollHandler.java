/*
 * Default behaviour refuses nested scrolling and consumes nothing in a pre-scroll; both checks
 * simply return false.
 */
package androidx.core;

public abstract class NestedScrollHandler {
    public boolean canNestedScroll() {
        return false;
    }

    public boolean nestedPreScroll(int[] values) {
        return false;
    }
}
