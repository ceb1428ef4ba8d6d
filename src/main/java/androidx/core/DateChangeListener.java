/*
 * One abstract method, so a lambda or method reference can serve as the listener.
 */
package androidx.core;

/** Told by DateTimePicker when a wheel settles: the picked time in milliseconds. */
public interface DateChangeListener {
    void onDateChanged(long time);
}
