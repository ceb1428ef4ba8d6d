/* Stand-in for app-theme-helper's ColorUtil (com.kabouzeid), which no registry serves. */
package com.kabouzeid.appthemehelper.util;

import android.graphics.Color;

public final class ColorUtil {
    private ColorUtil() {
    }

    /** The colour with its brightness (HSV value) multiplied by by: below 1 darker, above 1 lighter. */
    public static int shiftColor(int color, float by) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= by;
        return (Color.alpha(color) << 24) | (Color.HSVToColor(hsv) & 0x00FFFFFF);
    }
}
