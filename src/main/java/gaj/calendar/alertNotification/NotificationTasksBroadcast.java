/*
 * Shows a task notification when a task alarm broadcast arrives. The id extra is parsed, the
 * stored events are searched for that id to get the task name, and showTaskNotification posts the
 * result. The large icon is drawn at run time: a square launcher bitmap is copied into a mutable
 * one, and a month label and a day number from a CalendarDateItem are painted on it in white.
 * Tapping opens AllTaskActivity with the id. Broadcasts without an id, or with a non-numeric id,
 * post nothing.
 */
package gaj.calendar.alertNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;

import androidx.core.CalendarDate;
import androidx.core.CalendarDateItem;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import gaj.calendar.R;
import gaj.calendar.activity.AllTaskActivity;
import gaj.calendar.model.Event;
import gaj.calendar.utils.Utils;

import java.util.ArrayList;

public class NotificationTasksBroadcast extends BroadcastReceiver {
    public final String channelId="channel_id";
    public Uri soundUri;
    @Override
    public final void onReceive(Context context, Intent intent) {
        String id_noti = intent.getStringExtra("noty_id");
        String name= intent.getStringExtra("event_name");
        ArrayList<Event> events= new ArrayList<>(Utils.getAllEventListDao(context));
        if (id_noti!=null){
            try {
                // A non-numeric id is caught below and no notification is shown.
                int notificationId=Integer.parseInt(id_noti);
                for(int i=0; i<events.size(); i++){
                    // The first match wins; without a match, the broadcast's name is kept, which
                    // may be null.
                    if(events.get(i).getEventId()==notificationId){
                        name=events.get(i).getEventname();
                        break;
                    }
                }
                showTaskNotification(context, name,notificationId );
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * position is the task id; it serves as the extra, the PendingIntent request code and the
     * notification id.
     */
    public final void showTaskNotification(Context context,String event_name, int position) {
        Intent notificationIntent = new Intent(context, AllTaskActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("noty_id", position);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
       soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (notificationManager != null) {

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            NotificationChannel channel = new NotificationChannel(channelId,
                    "notification",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("this private channel");
            channel.enableLights(true);
            channel.setSound(soundUri, audioAttributes);
            channel.setLightColor(Color.YELLOW);
            notificationManager.createNotificationChannel(channel);
        }

        // The icon shows the month and day that a freshly built CalendarDateItem reports, not
        // values taken from the task.
        CalendarDate dateModel = new CalendarDateItem();

        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentTitle(context.getString(R.string.title_task));
        builder.setNumber(1);
        builder.setContentText(event_name);
        builder.setSmallIcon(R.drawable.ic_notification_icon);

        String dayMonth=  Utils.getMonth(context, dateModel.getMonth());
        String day = Integer.toString(dateModel.getDay());
        Bitmap bitmapNot = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_blank_launcher_square);
        // decodeResource gives an immutable bitmap, and a Canvas can draw only into a mutable one,
        // so it is copied first.
        bitmapNot = bitmapNot.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmapNot);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(Color.rgb(255, 255, 255));
        // text size in pixels
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // 100 dp is converted to pixels for the screen's density, so on a 3x screen the month text
        // is 300 px and the day text later becomes 540 px.
        int dimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics());
        paint.setTextSize(dimension);

        Rect bounds = new Rect();
        paint.getTextBounds(dayMonth, 0, dayMonth.length(), bounds);
        // x centres the text horizontally. y puts the month's baseline above the middle: on a 512
        // px bitmap with 100 px tall text, y = 256 - 100 + 20 = 176.
        int x = (bitmapNot.getWidth() / 2) - (bounds.width() / 2);
        int y  = (bitmapNot.getHeight() / 2) - bounds.height()+20;
        canvas.drawText(dayMonth, x, y, paint);

        dimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, context.getResources().getDisplayMetrics());
        paint.setTextSize(dimension);

        bounds.setEmpty();
        paint.getTextBounds(day, 0, day.length(), bounds);
        float dayX = bitmapNot.getWidth() / 2f - bounds.width() / 2f - 25; // shifted 25 px to the left
        // The day's baseline sits below the middle by its own height plus 60 px, so the larger day
        // number is drawn under the month.
        float dayY = bitmapNot.getHeight() / 2f + bounds.height() + 60;
        canvas.drawText(day, dayX, dayY, paint);

        builder.setLargeIcon(bitmapNot);
        builder.setColor(ContextCompat.getColor(context, R.color.black_color));
        builder.setVibrate(new long[]{100, 200, 400, 600, 800, 1000});
        builder.setSound(soundUri);
        builder.setOngoing(false);

        int FLAG_IMMUTABLE;
        // From Android 12 (API 31) on, a PendingIntent must declare its mutability, so IMMUTABLE
        // is added there; older versions get only UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            FLAG_IMMUTABLE = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }else{
            FLAG_IMMUTABLE=PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // The task id is the request code, so each task's notification keeps its own
        // PendingIntent and extras; the target activity keeps them apart from the events'.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                position,notificationIntent,FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        if (notificationManager != null) {
            // A later alarm for the same task id replaces this notification instead of adding
            // another.
            notificationManager.notify(position, builder.build());
        }
    }
}
