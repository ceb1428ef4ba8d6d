/*
 * Routes the subscription screen's three buttons by kind. Kind 0 closes the screen, kind 1 hands
 * off to AdsHelper's privacy-policy opener, and any other value starts ACTION_VIEW on
 * PrivacyPolicyLinkFilter.PRIVACY_POLICY_URL.
 */
package androidx.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import gaj.calendar.activity.InAppSubscriptionActivity;

/** Subscription screen clicks: 0 back, 1 the privacy policy, 2 the terms. */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final InAppSubscriptionActivity activity;
    public final int kind;

    public SubscriptionClickListener(InAppSubscriptionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else if (kind == 1) {
            AdsHelper.openPrivacyPolicy(activity);
        } else {
            // With no app able to view the link, startActivity throws ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrivacyPolicyLinkFilter.PRIVACY_POLICY_URL)));
        }
    }
}
