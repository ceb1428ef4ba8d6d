/*
 * Returns false for every message, so Handler dispatch goes on to the Handler itself. Posted
 * Runnables never reach this callback, because Handler runs those directly.
 */
package androidx.core;

import android.os.Handler;
import android.os.Message;

/** The after-call screen's handler callback: messages are left to the handler, which only runs posted tasks. */
public final class NoOpHandlerCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
