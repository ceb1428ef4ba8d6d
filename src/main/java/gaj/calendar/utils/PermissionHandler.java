/*
 * Handles the app's runtime permission checks and requests through the shared instance from
 * getInstance. The default permission set is READ_CALENDAR alone. The hasPermission overloads
 * report true only when every given permission is granted. requestPermissions asks through the
 * Dexter library and reports back through OnListener. openSettings opens the app's system settings
 * page for the user.
 */
package gaj.calendar.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class PermissionHandler {
    /**
     * Request code passed with the settings screen opened by openSettings, so its result can be
     * told apart in onActivityResult.
     */
    public static final int REQ_PERMISSION_CODE = 1024;
    private static PermissionHandler sInstance = null;
    private final String TAG;

    public PermissionHandler() {
        TAG = "PermissionHandler";
    }

    /**
     * Creates the instance on first use; the second null check inside the lock keeps two threads
     * from each creating one.
     */
    public static PermissionHandler getInstance() {
        if (sInstance == null)
            synchronized (PermissionHandler.class) {
                if (sInstance == null) {
                    sInstance = new PermissionHandler();
                }
            }
        return sInstance;
    }

    /**
     * Returns false as soon as any permission should show a rationale, and true otherwise. True
     * also covers a permission never requested or already granted, since the rationale flag is
     * false in those cases too.
     */
    public boolean checkNeverAskAgain(Activity activity) {
        for (String permission : getPermissionArray()) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    public String[] getCallPermissionArray() {
        ArrayList<String> permission = new ArrayList<>();
        String[] permissionString = new String[permission.size()];
        permission.toArray(permissionString);
        return permissionString;
    }

    public String[] getPermissionArray() {
        ArrayList<String> permission = new ArrayList<>();
        permission.add(Manifest.permission.READ_CALENDAR);
        String[] permissionString = new String[permission.size()];
        permission.toArray(permissionString);
        return permissionString;
    }

    public boolean hasAllPermission(Context context) {
        return hasReadCalendarPermission(context);
    }

    /**
     * Checks the default set from getPermissionArray. With the array and list overloads, an empty
     * input gives true.
     */
    public boolean hasPermission(Context context) {
        for (String permission : getPermissionArray()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean hasPermission(Context context, ArrayList<String> arrayList) {
        for (String permission : arrayList) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean hasPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasCallPermission(Context context) {
        return hasPermission(context, getCallPermissionArray());
    }

    public boolean hasReadCalendarPermission(Context context) {
        return hasPermission(context, Manifest.permission.READ_CALENDAR);
    }

    public void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, REQ_PERMISSION_CODE);
    }

    /**
     * Asks for READ_CALENDAR. The outcome arrives later on the listener rather than as a return
     * value, and a null listener simply drops it.
     */
    public void requestPermissions(Context context, OnListener listener) {
        ArrayList<String> permission = new ArrayList<>();
        permission.add(Manifest.permission.READ_CALENDAR);
        Dexter.withContext(context).withPermissions(permission)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continues straight to the system dialog without showing any rationale of
                        // its own.
                        permissionToken.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            if (listener != null) {
                                listener.onPermissionGranted();
                            }
                        } else {
                            if (listener != null) {
                                listener.onPermissionDenied();
                            }
                        }
                        // Runs after the granted or denied call, so a permanent denial gives
                        // onPermissionDenied followed by onOpenSettings.
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied() && listener != null) {
                            listener.onOpenSettings();
                        }
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public final void onError(DexterError dexterError) {

                    }
                }).check();
    }

    /**
     * Takes grant results as delivered to onRequestPermissionsResult and returns true only if each
     * one is granted; an empty array gives true.
     */
    public boolean verifyPermissions(int[] iArr) {
        for (int i : iArr) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Callbacks for requestPermissions. Exactly one of granted or denied fires per check, and
     * onOpenSettings may follow a denial.
     */
    public interface OnListener {
        void onOpenSettings();

        void onPermissionDenied();

        void onPermissionGranted();
    }
}
