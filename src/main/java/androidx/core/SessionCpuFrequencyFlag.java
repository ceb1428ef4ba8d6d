/*
 * Names one configuration flag through two fixed keys, a dotted string from r and an underscored
 * one from v, and passes 0 to kk0.
 */
package androidx.core;

public final class SessionCpuFrequencyFlag extends kk0 {
    public static SessionCpuFrequencyFlag INSTANCE;

    @Override
    public final String r() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String v() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }

    public SessionCpuFrequencyFlag() {
        super(0);
    }
}
