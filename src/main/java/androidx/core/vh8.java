/*
 * Maps a class to a th8 and answers a boolean check for a class.
 */
package androidx.core;

public interface vh8 {
    th8 a(Class cls);

    boolean b(Class cls);
}
