/*
 * Receives AppUpdateInfo from the Play update check on MainActivity. When an update is available
 * and flexible updates are allowed, it starts the flexible flow through the activity's
 * appUpdateManager under request code 100. It also acts as an activity-result callback.
 */
package androidx.core;

import android.content.IntentSender;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import gaj.calendar.activity.MainActivity;

/** The store's answer on updates: a flexible update that is offered is started; its result needs nothing. */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo>, ActivityResultCallback {
    public final MainActivity activity;

    public UpdateInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // The flow starts from the activity itself, so its outcome arrives in that
                // activity's onActivityResult under code 100. A SendIntentException only prints
                // its trace, and no retry follows.
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 100);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
