/*
 * The single shared instance w keeps the billing manager that ch3's constructor registers, and z
 * reads ownership from ch3's static preferences.
 */
package androidx.core;

import android.content.SharedPreferences;

/** Holds the billing manager (A) and tells whether a plan is owned (z). */
public final class jp3 {
    public static final jp3 w = new jp3();
    public ch3 x;

    public ch3 A() {
        return x;
    }

    public static boolean z() {
        SharedPreferences prefs = ch3.h;
        return prefs != null && (prefs.getBoolean("no_ads", false) || prefs.getBoolean("is_sub", false));
    }
}
