package androidx.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import gaj.calendar.activity.InAppSubscriptionActivity;

/** Subscription screen clicks: 0 back, 1 the privacy policy, 2 the terms. */
public final class lx1 implements View.OnClickListener {
    public final InAppSubscriptionActivity a;
    public final int b;

    public lx1(InAppSubscriptionActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void onClick(View view) {
        if (b == 0) {
            a.finish();
        } else if (b == 1) {
            n6.e(a);
        } else {
            a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(cb3.PRIVACY_POLICY_URL)));
        }
    }
}
