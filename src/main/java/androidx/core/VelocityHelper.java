/*
 * Holds the state for tracking touch velocity: the context and listener, one AxisVelocity per axis
 * (0 for x, 1 for y), and a VelocityTracker that starts null. All three pointer fields start at
 * -1, and velocityRange starts with Integer.MAX_VALUE in its first slot and 0 in its second.
 */
package androidx.core;

import android.content.Context;
import android.view.VelocityTracker;

public final class VelocityHelper {
    public float maxFlingVelocity;
    public final Context context;
    public int activePointerId = -1;
    public int downPointerId = -1;
    public int pointerIndex = -1;
    public final int[] velocityRange = {Integer.MAX_VALUE, 0};
    public final TouchListener listener;
    public final AxisVelocity xAxis;
    public final AxisVelocity yAxis;
    public VelocityTracker velocityTracker;

    public VelocityHelper(Context context, TouchListener listener) {
        AxisVelocity axisVelocity = new AxisVelocity(0);
        AxisVelocity axisVelocity2 = new AxisVelocity(1);
        this.context = context;
        this.listener = listener;
        this.xAxis = axisVelocity;
        this.yAxis = axisVelocity2;
    }
}
