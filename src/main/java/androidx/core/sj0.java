package androidx.core;

/** Told by DateTimePicker when a wheel settles: the picked time in milliseconds. */
public interface sj0 {
    void a(long time);
}
