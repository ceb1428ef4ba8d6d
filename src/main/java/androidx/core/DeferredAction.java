/*
 * Runnable that updates a shared StateHolder when run: kind 0 copies pending into current, and
 * every other kind clears pending.
 */
package androidx.core;

public final class DeferredAction implements Runnable {
    public final StateHolder owner;
    public final int kind;

    public DeferredAction(StateHolder stateHolder, int kind) {
        this.kind = kind;
        this.owner = stateHolder;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        StateHolder stateHolder = this.owner;
        switch (kind) {
            case 0:
                stateHolder.current = stateHolder.pending;
                return;
            default:
                stateHolder.pending = null;
                return;
        }
    }
}
