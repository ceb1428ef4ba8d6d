package androidx.core;

import android.Manifest;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The base of the app's screens: the ad-enabled base BaseAdActivity, with the permissions the screens need (o0
 * before Android 13, p0 from Android 13 on, when notifications need one too). e0 asks for the missing
 * ones, then goes on.
 */
public abstract class BaseActivity extends BaseAdActivity {
    public static final String[] o0 = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    public static final String[] p0 = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.POST_NOTIFICATIONS};
    private Action afterPermissions;
    private final ActivityResultLauncher<String[]> permissionRequest = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                Action next = afterPermissions;
                afterPermissions = null;
                if (next != null) {
                    next.b();
                }
            });

    public final void e0(Action next) {
        String[] permissions = Build.VERSION.SDK_INT >= 33 ? p0 : o0;
        if (Q(permissions)) {
            next.b();
            return;
        }
        afterPermissions = next;
        permissionRequest.launch(permissions);
    }
}
