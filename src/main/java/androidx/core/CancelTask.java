/*
 * Runnable that cancels through the callback currently stored in its ResourceHolder, reading and
 * calling it while holding that holder's lock; nothing happens when no callback is set.
 */
package androidx.core;

public final class CancelTask implements Runnable {

    public final ResourceHolder owner;

    public CancelTask(ResourceHolder ResourceHolder) {
        this.owner = ResourceHolder;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            CancelCallback callback = this.owner.callback;
            if (callback != null) {
                callback.cancel();
            }
        }
    }
}
