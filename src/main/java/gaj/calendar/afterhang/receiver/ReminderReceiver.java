/*
 * Shows a high-priority reminder notification when a reminder broadcast arrives, using the
 * reminder's name and id from the intent extras. onReceive stores the context, title and id in
 * fields and only then calls showNotification, which reads them, so that order must stay. Tapping
 * the notification opens Splash and clears the notification.
 */
package gaj.calendar.afterhang.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import gaj.calendar.R;
import gaj.calendar.activity.Splash;

public class ReminderReceiver extends BroadcastReceiver {

    public Context context;
    public int notificationId;
    public String title;

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;
        try {
            intent.getStringExtra("extra_reminder_name");
            title = intent.getStringExtra("extra_reminder_name");
            // A missing id becomes 0. The id is both the notification id, so a reminder with the
            // same id replaces the earlier one, and the PendingIntent request code.
            notificationId = intent.getIntExtra("extra_reminder_id", 0);
            showNotification();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showNotification() {
        // A null or empty title falls back to the no_title string.
        if (TextUtils.isEmpty(title)) title = context.getString(R.string.no_title);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String NOTIFICATION_CHANNEL_ID = "CallStateService";

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            // Creating the channel on every broadcast is harmless, but once a channel with this id
            // exists, later calls do not change its sound or importance.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "notification",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("This is a private channel");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setSound(alarmSound, audioAttributes);
            mNotificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        Intent notificationIntent = new Intent(context, Splash.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With ONE_SHOT the tap intent can be sent only once; the per-id request code keeps
        // reminders' intents apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId,
                notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentTitle(title);
        builder.setCategory(NotificationCompat.CATEGORY_REMINDER);
        builder.setSmallIcon(R.drawable.notification);
        builder.setColor(ContextCompat.getColor(context, R.color.theme_color));
        builder.setSound(alarmSound);
        // The pattern alternates wait and vibrate times in milliseconds, starting with a 100 ms
        // wait.
        builder.setVibrate(new long[]{100, 200, 400, 600, 800, 1000});
        builder.setStyle(new NotificationCompat.BigTextStyle());
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        if (mNotificationManager != null)
            mNotificationManager.notify(notificationId, builder.build());
    }

}
