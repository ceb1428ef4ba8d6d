/* Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no ad is ever loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner's view: each load reports that no ad came. */
public final class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            // This runs before loadAd returns, whereas the SDK answers later on the main thread;
            // the unit id and size are ignored.
            listener.onAdFailedToLoad(new LoadAdError());
        }
    }
}
