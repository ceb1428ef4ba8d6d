package androidx.core;

import android.view.FrameMetrics;
import android.view.Window;

/**
 * Feeds each frame's timings into the recorder: for every bit set in its mask I, one FrameMetrics
 * duration is passed to am1.s along with the matching slot of J.
 */
public final class zl1 implements Window.OnFrameMetricsAvailableListener {
    public final am1 a;

    public zl1(am1 frameMetricsRecorder) {
        this.a = frameMetricsRecorder;
    }

    @Override // android.view.Window.OnFrameMetricsAvailableListener
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int i) {
        am1 frameMetricsRecorder = this.a;
        // Bit 2^k always selects slot J[k]: bit 1 takes TOTAL_DURATION (8), 2 input handling, 4
        // layout/measure, 8 draw, 16 sync, 32 command issue, 64 swap buffers, 128 unknown delay
        // and 256 animation.
        if ((frameMetricsRecorder.I & 1) != 0) {
            am1.s(frameMetricsRecorder.J[0], frameMetrics.getMetric(8));
        }
        if ((frameMetricsRecorder.I & 2) != 0) {
            am1.s(frameMetricsRecorder.J[1], frameMetrics.getMetric(1));
        }
        if ((frameMetricsRecorder.I & 4) != 0) {
            am1.s(frameMetricsRecorder.J[2], frameMetrics.getMetric(3));
        }
        if ((frameMetricsRecorder.I & 8) != 0) {
            am1.s(frameMetricsRecorder.J[3], frameMetrics.getMetric(4));
        }
        if ((frameMetricsRecorder.I & 16) != 0) {
            am1.s(frameMetricsRecorder.J[4], frameMetrics.getMetric(5));
        }
        // The 64 check runs before the 32 check, but each writes only its own slot, so swapping
        // them changes no slot's metric.
        if ((frameMetricsRecorder.I & 64) != 0) {
            am1.s(frameMetricsRecorder.J[6], frameMetrics.getMetric(7));
        }
        if ((frameMetricsRecorder.I & 32) != 0) {
            am1.s(frameMetricsRecorder.J[5], frameMetrics.getMetric(6));
        }
        if ((frameMetricsRecorder.I & 128) != 0) {
            am1.s(frameMetricsRecorder.J[7], frameMetrics.getMetric(0));
        }
        if ((frameMetricsRecorder.I & 256) != 0) {
            am1.s(frameMetricsRecorder.J[8], frameMetrics.getMetric(2));
        }
    }
}
