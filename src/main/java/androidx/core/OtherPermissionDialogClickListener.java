/*
 * Closes the settings dialog on either button. The settings button also opens this app's details
 * page through the activity's settingsLauncher.
 */
package androidx.core;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import gaj.calendar.activity.OtherPermissionActivity;

/** The buttons of the "allow in settings" dialog after refusals: 0 opens the app's settings, 1 closes it. */
public final class OtherPermissionDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final OtherPermissionActivity activity;
    public final int kind;

    public OtherPermissionDialogClickListener(Dialog dialog, OtherPermissionActivity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the dialog is gone whichever button was used.
        dialog.dismiss();
        if (kind == 0) {
            // Uri.fromParts builds a package: URI naming this app, which selects its own details
            // page.
            activity.settingsLauncher.launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
