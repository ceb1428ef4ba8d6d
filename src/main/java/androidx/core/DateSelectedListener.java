/*
 * One abstract method, so a lambda can implement it.
 */
package androidx.core;

/** Told the date picked on a date picker (year, month, day). */
public interface DateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
