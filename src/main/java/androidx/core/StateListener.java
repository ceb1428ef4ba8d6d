/*
 * Single-method callback that receives an Item together with a boolean flag.
 */
package androidx.core;

public interface StateListener {
    void onStateChanged(Item item, boolean z);
}
