package androidx.core;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import gaj.calendar.activity.OverlayTransparentActivity;
import gaj.calendar.activity.PermissionActivity;

import plugin.adsdk.service.AppOpenManager;

/**
 * The permission screen's button: 0 the next step; 1 (the overlay step) opens the overlay setting
 * with the guide over it.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final PermissionActivity a;
    public final int b;

    public PermissionClickListener(PermissionActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void onClick(View view) {
        if (b == 0) {
            a.requestNextPermission();
            return;
        }
        AppOpenManager.adShowInProgress = true;
        a.settingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + a.getPackageName())));
        a.startActivity(new Intent(a, OverlayTransparentActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
    }
}
