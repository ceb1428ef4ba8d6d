/*
 * One-method callback run once a step being waited on is over.
 */
package androidx.core;

/** A step to run once something else is over (an ad, a dialog, a permission). */
public interface Action {
    void perform();
}
