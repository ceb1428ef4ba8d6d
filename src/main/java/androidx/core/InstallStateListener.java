package androidx.core;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import gaj.calendar.activity.MainActivity;

/** Follows an in-app update: keeps its state, and installs it once it is downloaded. */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity a;

    public InstallStateListener(MainActivity activity) {
        this.a = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        a.lastState = state.installStatus();
        if (state.installStatus() == InstallStatus.DOWNLOADED && a.appUpdateManager != null) {
            a.appUpdateManager.completeUpdate();
        }
    }
}
