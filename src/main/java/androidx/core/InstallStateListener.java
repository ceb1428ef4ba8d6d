/*
 * Records every in-app update status on the main activity's lastState. When the status is
 * DOWNLOADED, it asks the update manager to complete the update, which installs it.
 */
package androidx.core;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import gaj.calendar.activity.MainActivity;

/** Follows an in-app update: keeps its state, and installs it once it is downloaded. */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        activity.lastState = state.installStatus();
        // The status is stored before this check, so lastState shows DOWNLOADED even when
        // completeUpdate is skipped because the activity has no update manager.
        if (state.installStatus() == InstallStatus.DOWNLOADED && activity.appUpdateManager != null) {
            activity.appUpdateManager.completeUpdate();
        }
    }
}
