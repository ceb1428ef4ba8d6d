/*
 * Turns every change notification into one broadcast sent from the held activity; selfChange is
 * not looked at.
 */
package androidx.core;

import android.app.Activity;
import android.database.ContentObserver;
import android.content.Intent;
import android.os.Handler;

/** Watches the phone's calendar and tells the screen's receiver (com.example.ACTION_DATA_UPDATED). */
public final class CalendarObserver extends ContentObserver {
    public final Activity activity;

    public CalendarObserver(Activity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        // setPackage limits the intent to this app's own receivers, so other apps do not get it.
        activity.sendBroadcast(new Intent("com.example.ACTION_DATA_UPDATED").setPackage(activity.getPackageName()));
    }
}
