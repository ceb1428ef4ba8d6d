/*
 * Dialog button that sends the user to the system screen for granting this app exact alarms; the
 * package: URI opens that screen on this app.
 */
package androidx.core;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The exact-alarm dialog's button: opens the system setting for this app. */
public final class ExactAlarmSettingsListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final AlarmManager alarmManager;

    public ExactAlarmSettingsListener(Activity activity, AlarmManager alarmManager) {
        this.activity = activity;
        this.alarmManager = alarmManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_REQUEST_SCHEDULE_EXACT_ALARM exists from Android 12 (API 31); this only opens the
        // settings, and nothing here waits for or reads the outcome.
        activity.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + activity.getPackageName())));
    }
}
