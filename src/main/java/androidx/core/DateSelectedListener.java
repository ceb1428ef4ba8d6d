package androidx.core;

/** Told the date picked on a date picker (year, month, day). */
public interface DateSelectedListener {
    void x(int year, int month, int day);
}
