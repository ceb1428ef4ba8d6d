/*
 * Builds the notification for an event alarm. The id extra is parsed, and the stored event list is
 * scanned for that id so that the event's saved name and start time replace the title and time
 * sent with the broadcast. The time text becomes a formatted date, or "Today at" when the date is
 * today, followed by the start time when one is set. Tapping opens EventDetailsActivity with event
 * type 2, today's date and the id.
 */
package gaj.calendar.alertNotification;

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
import android.text.format.DateFormat;

import androidx.core.app.NotificationCompat;

import gaj.calendar.R;
import gaj.calendar.activity.EventDetailsActivity;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * notificationId is static; a broadcast without a usable noty_id sets it to -1.
 */
public class NotificationBroadcaster extends BroadcastReceiver {
    public static int notificationId = -1;
    public static LocalDate today;
    public final String channelId = "channel_id";
    public Uri soundUri;
    public Calendar calendar;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String id_noti = intent.getStringExtra("noty_id");
        String name = intent.getStringExtra("event_name");
        String event_time = intent.getStringExtra("event_time");
        if (id_noti != null && !id_noti.trim().isEmpty()) {
            // Text that is not a whole number makes parseInt throw, and onReceive ends without a
            // notification.
            notificationId = Integer.parseInt(id_noti);
            List<Event> events = Utils.getAllEventListDao(context);
            // The loop does not break, so if several events share the id the last one wins; if
            // none matches, the broadcast's name and time are kept.
            for (int i = 0; i < events.size(); i++) {
                if (events.get(i).getEventId() == notificationId) {
                    name = events.get(i).getEventname();
                    if (events.get(i).getEventStartDate() != 0) {
                        event_time = DateFormat.format("EEE, dd MMM, yyyy", new Date(events.get(i).getEventStartDate())).toString();
                        // Both sides are formatted the same way, so any start on today's calendar
                        // day matches regardless of its time of day.
                        if (event_time.equalsIgnoreCase(DateFormat.format("EEE, dd MMM, yyyy", new Date(System.currentTimeMillis())).toString())) {
                            event_time = "Today at";
                        }
                        if (events.get(i).getEventStartTime() != 0) {
                            calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(events.get(i).getEventStartTime());
                            event_time = event_time + " " + Utils.getTimeString(calendar.getTimeInMillis());
                        }
                    }else{
                        // A start date of 0 is treated as no date, and the time line is left
                        // empty.
                        event_time="";
                    }
                }
            }
        } else {
            notificationId = -1;
        }
        Intent notificationIntent = new Intent(context, EventDetailsActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        today = LocalDate.now();
        notificationIntent.putExtra("event_type", 2);
        // LocalDate is Serializable, so it travels as a serializable extra, not as a string.
        notificationIntent.putExtra("event_time", today);
        notificationIntent.putExtra("noty_id", notificationId);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (notificationManager != null) {

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            // NotificationTasksBroadcast uses the same "channel_id", so whichever receiver creates
            // the channel first fixes its sound and importance.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "notification",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("This is private channel");
            channel.enableLights(true);
            channel.setSound(soundUri, audioAttributes);
            channel.setLightColor(Color.YELLOW);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // The event id is the request code, so each event's notification keeps its own
        // PendingIntent and extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE |PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentTitle(name);
        builder.setNumber(1);
        builder.setContentText(event_time);
        builder.setSmallIcon(R.drawable.notification);
        builder.setVibrate(new long[]{100, 200, 400, 600, 800, 1000});
        builder.setSound(soundUri);
        builder.setOngoing(false);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        if (notificationManager != null) {
            // Broadcasts without an id all use -1, so each replaces the previous one.
            notificationManager.notify(notificationId, builder.build());
        }
    }
}
