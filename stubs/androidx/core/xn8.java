/* Stand-in for app-theme-helper's ColorUtil (com.kabouzeid), which no registry serves, with a merged list helper. */
package androidx.core;

import android.graphics.Color;

import java.util.Collections;
import java.util.List;

public final class xn8 {
    private xn8() {
    }

    /** The colour with its brightness (HSV value) multiplied by by: below 1 darker, above 1 lighter. */
    public static int C(int color, float by) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= by;
        return (Color.alpha(color) << 24) | (Color.HSVToColor(hsv) & 0x00FFFFFF);
    }

    /** A list holding the one element. */
    public static List q(Object element) {
        return Collections.singletonList(element);
    }
}
