/*
 * Provides two static helpers. resolve passes an id straight to StringDecryptor.decode.
 * needsExtraPermission and requestExtraPermission drive a one-time step on one manufacturer's
 * devices, and the first is true only until the second has recorded VENDOR_ASKED in default shared
 * preferences.
 */
package androidx.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.preference.PreferenceManager;

/**
 * The second string table of the code's string hiding, kept empty, with its decode call (see StringDecryptor),
 * and the vendor permission step: on Xiaomi phones the app also needs the vendor's own pop-up
 * permission, which is asked for once through its settings page.
 */
public final class PermissionStrings {
    public static final String[] entries = new String[0];
    private static final String VENDOR_ASKED = "pref_vendor_permission_asked";

    private PermissionStrings() {
    }

    public static String resolve(long id) {
        return StringDecryptor.decode(id);
    }

    /** Whether the vendor permission step is still to be done on this device. */
    public static boolean needsExtraPermission(Context context) {
        // The manufacturer match ignores case.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                && !PreferenceManager.getDefaultSharedPreferences(context).getBoolean(VENDOR_ASKED, false);
    }

    /** Opens the vendor's permission page for this app. */
    public static void requestExtraPermission(Activity activity, ActivityResultLauncher launcher) {
        // The flag is written before the launch, so the step is not offered again even if the
        // settings page then fails to open.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(VENDOR_ASKED, true).apply();
        launcher.launch(new Intent("miui.intent.action.APP_PERM_EDITOR")
                .setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                .putExtra("extra_pkgname", activity.getPackageName()));
    }
}
