package androidx.core;

import android.Manifest;

/**
 * The base of the app's screens: the ad-enabled base zl, with the permission sets the screens ask for
 * (o0 before Android 13, p0 from Android 13 on, when notifications need one too) and e0, which runs a
 * step after the interstitial.
 */
public abstract class m extends zl {
    public static final String[] o0 = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    public static final String[] p0 = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.POST_NOTIFICATIONS};

    public final void e0(qm1 next) {
        d0(next);
    }
}
