/* Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no ad is ever loaded. */
package com.google.android.gms.ads;

public final class LoadAdError {
    /** The SDK's "no fill" code. */
    public static final int NO_FILL = 3;

    public int getCode() {
        return NO_FILL;
    }

    public String getMessage() {
        return "No ad: ads are not part of this build";
    }
}
