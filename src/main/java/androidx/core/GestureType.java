/*
 * Enumerates three gesture kinds, in ordinal order NONE, SHAKE, FLICK.
 */
package androidx.core;

public enum GestureType {
    NONE,
    SHAKE,
    FLICK;

    GestureType() {
    }
}
