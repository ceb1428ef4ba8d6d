/* Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no ad is ever loaded. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
