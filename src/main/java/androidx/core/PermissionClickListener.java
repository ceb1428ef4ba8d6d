/*
 * Drives the permission screen's main button. The overlay step needs a settings page, so it opens
 * that page with a transparent guide activity above it.
 */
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
    public final PermissionActivity activity;
    public final int kind;

    public PermissionClickListener(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.requestNextPermission();
            return;
        }
        // The shared AppOpenManager flag is set before the app leaves for the system settings
        // page.
        AppOpenManager.adShowInProgress = true;
        activity.settingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
        // Started after the settings launch, so the guide lands on top of it. NO_HISTORY keeps it
        // out of the back stack once the user leaves it.
        activity.startActivity(new Intent(activity, OverlayTransparentActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
    }
}
