package androidx.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import gaj.calendar.activity.InAppSubscriptionActivity;

/** Subscription screen clicks: 0 back, 1 the privacy policy, 2 the terms. */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final InAppSubscriptionActivity a;
    public final int b;

    public SubscriptionClickListener(InAppSubscriptionActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void onClick(View view) {
        if (b == 0) {
            a.finish();
        } else if (b == 1) {
            AdsHelper.e(a);
        } else {
            a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrivacyPolicyLinkFilter.PRIVACY_POLICY_URL)));
        }
    }
}
