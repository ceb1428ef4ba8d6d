package androidx.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat.checkSelfPermission; the field a is the class-init read that inlining left behind. */
public final class jb0 {
    public static final Object a = new Object();

    private jb0() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
