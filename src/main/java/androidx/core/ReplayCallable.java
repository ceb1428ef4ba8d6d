/*
 * Defers a replay of the source with a fixed buffer size until call runs, returning what replay
 * produces.
 */
package androidx.core;

import java.util.concurrent.Callable;

public final class ReplayCallable implements Callable {
    public final int bufferSize;
    public final ReplaySource source;

    public ReplayCallable(ReplaySource source, int bufferSize) {
        this.source = source;
        this.bufferSize = bufferSize;
    }

    @Override
    public final Object call() {
        return this.source.replay(this.bufferSize);
    }
}
