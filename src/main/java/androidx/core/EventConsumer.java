/*
 * Callback that receives one Event2 at a time through accept.
 */
package androidx.core;

public interface EventConsumer {
    void accept(Event2 event);
}
