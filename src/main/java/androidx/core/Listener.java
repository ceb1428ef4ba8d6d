/*
 * Callback interface with a single onEvent method that takes no arguments.
 */
package androidx.core;

public interface Listener {
    void onEvent();
}
