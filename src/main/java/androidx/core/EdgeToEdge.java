/*
 * Lets an Activity's content extend under the status and navigation bars by turning off system
 * window fitting and making both bars transparent.
 */
package androidx.core;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.view.WindowCompat;

/** Edge to edge (androidx.activity's EdgeToEdge.enable): the window draws behind transparent system bars. */
public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    public static void enable(Activity activity) {
        // With fitting off, views must apply the insets themselves, as the DefaultCallbacks insets
        // listener does, or their content sits under the bars.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }
}
