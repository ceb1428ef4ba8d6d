/*
 * Click handler for the after-call buttons; whichever action runs, the after-call screen then
 * closes.
 */
package androidx.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import gaj.calendar.activity.Splash;
import gaj.calendar.afterhang.activity.AfterCallActivity;

/** After-call buttons: 0 dials the number back, 1 opens the app; both leave the screen. */
public final class AfterCallClickListener implements View.OnClickListener {
    public final AfterCallActivity activity;
    public final int kind;

    public AfterCallClickListener(AfterCallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
            // fromParts builds a tel URI from activity.phoneNumber.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", activity.phoneNumber, null)));
        } else {
            // Any kind other than 0 lands here and starts the splash with FLAG_ACTIVITY_NEW_TASK.
            activity.startActivity(new Intent(activity, Splash.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        activity.finish();
    }
}
