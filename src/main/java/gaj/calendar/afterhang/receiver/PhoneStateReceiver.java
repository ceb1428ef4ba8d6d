/*
 * Follows phone-state broadcasts and opens AfterCallActivity when a call ends, passing the number,
 * the duration and a call-type label. The static flags keep their values between broadcasts within
 * the process and hold the call state. RINGING marks the call as ringing and stores a start time.
 * OFFHOOK stores the answer time and marks the call incoming if it rang, and IDLE builds the
 * result and resets the flags. Nothing happens while the call-end-screen preference is off.
 */
package gaj.calendar.afterhang.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import androidx.preference.PreferenceManager;

import gaj.calendar.afterhang.activity.AfterCallActivity;
import gaj.calendar.utils.PreferencesUtility;

import java.util.Date;
import java.util.Objects;

public class PhoneStateReceiver extends BroadcastReceiver {
    public static boolean incoming = false;
    public static boolean missedCall = false;
    public static boolean ringing = false;
    public static boolean callEnded = false;
    public static String phoneNumber = null;


    @Override
    public final void onReceive(Context context, Intent intent) {
        intent.getStringExtra(TelephonyManager.EXTRA_STATE);

        if (!PreferencesUtility.getShowCallEndScreen(context)) return;

        if (Objects.equals(intent.getAction(), TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            try {

                String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

                // A new non-null number replaces a stored non-empty one; otherwise a number is
                // stored only when none is held, so a later broadcast without a number keeps the
                // earlier one.
                if (number != null && !Objects.equals(phoneNumber, number) && phoneNumber != null && !phoneNumber.isEmpty()) {
                    phoneNumber = number;
                } else {
                    // save number for future use
                    if (phoneNumber == null || phoneNumber.isEmpty()) {
                        phoneNumber = number;
                    }
                }

                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                // A broadcast without a state throws inside the switch and ends in the catch
                // below.
                switch (state) {
                    case "IDLE": // CALL END
                        // Ringing that was never answered counts as missed; a call that rang and
                        // was answered counts as incoming; a call that never rang counts as
                        // outgoing.
                        if (!incoming && ringing) missedCall = true;
                        String callType = incoming ? "Incoming" : missedCall ? "Missed Call" : "Outgoing";

                        // callEnded is set after the first IDLE and cleared only by OFFHOOK or
                        // RINGING, so a repeated IDLE opens the screen once.
                        if (!callEnded) {
                            long now = new Date().getTime();
                            // Without a stored StartTime the default is now, which gives a
                            // duration of 0. OFFHOOK overwrites the ringing time, so an answered
                            // call is timed from the answer and a missed call from the ringing.
                            Long durationTime = now - preferences.getLong("StartTime", now);

                            Intent in = new Intent(context, AfterCallActivity.class);
                            in.putExtra("mobile_number", phoneNumber);
                            in.putExtra("DurationTime", durationTime);
                            in.putExtra("CallType", callType);
                            // NEW_TASK is needed because a receiver's context is not an activity.
                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            context.startActivity(in);

                            phoneNumber = null;
                            missedCall = false;
                            incoming = false;
                            ringing = false;

                            // Removing the key keeps the next call from timing itself against this
                            // call's start.
                            preferences.edit().remove("StartTime").apply();
                            callEnded = true;
                        } else {
                            phoneNumber = null;
                        }
                        break;
                    case "OFFHOOK": // CALL ANSWERED
                        preferences.edit().putLong("StartTime", new Date().getTime()).apply();
                        if (ringing) incoming = true;
                        callEnded = false;
                        break;
                    case "RINGING": // INCOMING CALL
                        preferences.edit().remove("StartTime").apply();
                        preferences.edit().putLong("StartTime", new Date().getTime()).apply();
                        ringing = true;
                        callEnded = false;
                        break;
                }
            } catch (Exception e) {
                intent.getAction();
            }
        }
    }
}
