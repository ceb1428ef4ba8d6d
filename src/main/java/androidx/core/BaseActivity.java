/*
 * Adds a permission gate to BaseAdActivity. requestMissingPermissions runs the given Action at
 * once when every needed permission is held. Otherwise it stores the Action, launches the system
 * request and runs it from the result callback. The Action runs whether or not anything was
 * granted.
 */
package androidx.core;

import android.Manifest;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The base of the app's screens: the ad-enabled base BaseAdActivity, with the permissions the screens need (CALENDAR_PERMISSIONS
 * before Android 13, CALENDAR_AND_NOTIFICATION_PERMISSIONS from Android 13 on, when notifications need one
 * too). requestMissingPermissions asks for the missing ones, then goes on.
 */
public abstract class BaseActivity extends BaseAdActivity {
    public static final String[] CALENDAR_PERMISSIONS = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    public static final String[] CALENDAR_AND_NOTIFICATION_PERMISSIONS = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.POST_NOTIFICATIONS};
    /**
     * Holds one pending Action, so a second request made before the first result replaces it.
     */
    private Action afterPermissions;
    /**
     * Registered in a field initializer, so it exists before the activity starts, as the result
     * API requires.
     */
    private final ActivityResultLauncher<String[]> permissionRequest = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                Action next = afterPermissions;
                // Cleared before it runs, so a repeated result cannot run the same Action twice.
                afterPermissions = null;
                if (next != null) {
                    next.perform();
                }
            });

    public final void requestMissingPermissions(Action next) {
        // API 33 is Android 13, where POST_NOTIFICATIONS became a runtime permission.
        String[] permissions = Build.VERSION.SDK_INT >= 33 ? CALENDAR_AND_NOTIFICATION_PERMISSIONS : CALENDAR_PERMISSIONS;
        if (hasPermissions(permissions)) {
            next.perform();
            return;
        }
        afterPermissions = next;
        permissionRequest.launch(permissions);
    }
}
