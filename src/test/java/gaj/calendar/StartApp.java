/*
 * Each screen is built from the intent that the previous one started, with at most ten steps, and
 * next drains Robolectric's queue of started intents: it returns the first intent aimed at the
 * app's own package and prints the action of every other one. Before the loop, the fake calendar
 * provider is registered, the network is cut unless a feed URL is given, and an optional
 * comma-separated list of phone states is broadcast one at a time. print walks the visible view
 * tree depth first and prints every non-empty text at a single indent.
 */
package gaj.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import gaj.calendar.retrofit.RestApi;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

/**
 * The app's start (README): creates the app, starts the manifest's launcher activity, or the one named
 * by -Dstart.activity (or the screen a call's phone states start, -Dstart.call), runs the main looper (three seconds of it), follows each activity that the shown one starts, prints
 * each screen's class and texts, and saves the last screen as target/last-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent intent;
        String named = System.getProperty("start.activity", "");
        if (named.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            // The first launcher match is used, and get(0) throws if the manifest declares none.
            intent = main.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        } else {
            // setClassName with the application context resolves the class name in the app's own
            // package.
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), named);
        }
        // A device's build fingerprint (Robolectric's has no parts), which the drawer header shows.
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A.240905.015/12345:user/release-keys");
        // The phone's calendar, and no network unless a holiday feed is named (-Dholiday.feed, README).
        Robolectric.setupContentProvider(FakeCalendarProvider.class, "com.android.calendar");
        String feed = System.getProperty("holiday.feed", "");
        if (feed.isEmpty()) {
            // A null active network makes the app see itself as offline, so no fetch is tried.
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        } else {
            // With a feed named, the URL is stored under the same key that the holiday tests use.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(RestApi.FEED_URL_KEY, feed).commit();
        }
        System.out.println("app: " + RuntimeEnvironment.getApplication().getClass().getName());
        String call = System.getProperty("start.call", "");
        if (!call.isEmpty()) {
            // A call as the system reports it (README): each phone state in turn; the screen its end starts is shown.
            for (String state : call.split(",")) {
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                        .putExtra(TelephonyManager.EXTRA_STATE, state)
                        .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, System.getProperty("start.number", "5551234")));
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The start intent is replaced by the first app screen that the call's states started.
            intent = next();
        }
        Activity shown = null;
        // The ten-step cap ends the walk if screens keep starting one another.
        for (int step = 0; intent != null && step < 10; step++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, intent).setup().get();
            // Advancing the main looper clock by three seconds also runs delayed posts, such as a
            // splash screen's timed start of the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("screen: " + type.getName());
            print(shown.getWindow().getDecorView(), "  ");
            intent = next();
        }
        View root = shown.getWindow().getDecorView();
        // Sizes are kept at least 1, because createBitmap rejects a zero width or height for a
        // view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/last-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved: " + png.getAbsolutePath());
    }

    /** The next screen of the app that was started; system screens (a permission request) are only named. */
    private static Intent next() {
        Intent started;
        // The queue is drained until an intent for the app's own package is found. Any earlier
        // intents are consumed and only reported.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && started.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                return started;
            }
            System.out.println("asks the system: " + started.getAction());
        }
        return null;
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are printed with the same indent, so the output is a flat list of texts
                // in tree order.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
