/* Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no ad is ever loaded. */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
