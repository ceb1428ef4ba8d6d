/*
 * Gives a size equal to a fixed fraction of a rectangle's shorter side, and compares instances by
 * that fraction.
 */
package androidx.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class zl3 implements bc0 {
    public final float a;

    public zl3(float fraction) {
        this.a = fraction;
    }

    @Override
    public final float a(RectF rectF) {
        // For a 200x100 rect and a fraction of 0.5, the result is 100 * 0.5 = 50.
        return Math.min(rectF.width(), rectF.height()) * this.a;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof zl3)) {
            return false;
        }
        zl3 other = (zl3) o;
        return this.a == other.a;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.a)});
    }
}
