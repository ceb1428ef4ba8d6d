package androidx.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import gaj.calendar.activity.Splash;
import gaj.calendar.afterhang.activity.AfterCallActivity;

/** After-call buttons: 0 dials the number back, 1 opens the app; both leave the screen. */
public final class AfterCallClickListener implements View.OnClickListener {
    public final AfterCallActivity a;
    public final int b;

    public AfterCallClickListener(AfterCallActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void onClick(View view) {
        if (b == 0) {
            a.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", a.phoneNumber, null)));
        } else {
            a.startActivity(new Intent(a, Splash.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        a.finish();
    }
}
