package androidx.core;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import gaj.calendar.activity.PermissionActivity;

/** The buttons of the "allow in settings" dialog after refusals: 0 opens the app's settings, 1 closes it. */
public final class PermissionDialogClickListener implements View.OnClickListener {
    public final Dialog a;
    public final PermissionActivity b;
    public final int c;

    public PermissionDialogClickListener(Dialog dialog, PermissionActivity activity, int kind) {
        this.a = dialog;
        this.b = activity;
        this.c = kind;
    }

    @Override
    public void onClick(View view) {
        a.dismiss();
        if (c == 0) {
            b.settingsLauncher.launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", b.getPackageName(), null)));
        }
    }
}
