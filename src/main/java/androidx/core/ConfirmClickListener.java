/*
 * One click listener serves four confirm actions. actionType picks the branch and decides what
 * first and second must be: an event details activity with its dialog, the month screen with its
 * switch, the language screen with its preferences, or the bottom sheet with its dialog. Objects
 * of other types for a given actionType throw ClassCastException at click time.
 */
package androidx.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import gaj.calendar.R;
import gaj.calendar.activity.EventDetailsActivity;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.OtherPermissionActivity;
import gaj.calendar.activity.OverlayPermissionActivity;
import gaj.calendar.activity.PermissionActivity;
import gaj.calendar.language.SelectLanguagesActivity;
import gaj.calendar.utils.EventDetailsBottomSheet;
import gaj.calendar.utils.PreferencesUtility;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;
import java.util.ArrayList;

/**
 * first and second are untyped; their real types are fixed by actionType, as the casts in onClick
 * show.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object first;
    public final Object second;

    /**
     * The arguments come as (first, actionType, second), not in field order. first goes to first and
     * second goes to I.
     */
    public ConfirmClickListener(Object first, int actionType, Object second) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        int actionType = this.actionType;
        Object second = this.second;
        Object first = this.first;
        switch(actionType) {
            case 1: {
                EventDetailsActivity activity = (EventDetailsActivity)first;
                Dialog dialog = (Dialog)second;
                // Everything below runs only when the delete succeeds. On failure the dialog stays
                // open and the activity stays on screen.
                if(Utils.addUpdateDeleteEvent(activity, activity.event, 3)) {
                    Toast.makeText(activity, R.string.delete_sucessfully, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    EventDetailsActivity.isFirstCreate = true;
                    // The broadcast and the result both carry the deleted event, so broadcast
                    // receivers and the caller each get it.
                    activity.sendBroadcast(new Intent("com.example.ACTION_DATA_DELETED").putExtra("event_model", activity.event));
                    Intent result = new Intent();
                    result.putExtra("event_details", activity.event);
                    result.putExtra("delete", true);
                    // The "delete" extra marks the result as a deletion.
                    activity.setResult(Activity.RESULT_OK, result);
                    // setResult comes before finish, so the caller receives the result with the
                    // deleted event when the activity closes.
                    activity.finish();
                }
                break;
            }
            case 2: {
                MainActivity activity = (MainActivity)first;
                SwitchCompat switchCompat = (SwitchCompat)second;
                LocalDate date = MainActivity.selectedDate;
                int needsPermission;
                // needsPermission is 1 when isPermissionGranted() fails or PermissionStrings.needsExtraPermission returns true.
                if(activity.isPermissionGranted() && !PermissionStrings.needsExtraPermission(activity)) {
                    needsPermission = 0;
                }
                else {
                    needsPermission = 1;
                }
                // The switch flips, and the setting is saved, only when both checks pass and
                // overlays may be drawn. Any other click leaves the switch as it was.
                if(needsPermission == 0 && Settings.canDrawOverlays(activity)) {
                    // The stored value is read back from the switch after setChecked, so the
                    // preference and the switch agree.
                    boolean checked = !switchCompat.isChecked();
                    switchCompat.setChecked(checked);
                    PreferencesUtility.setShowCallEndScreen(activity, switchCompat.isChecked());
                }
                else if(needsPermission != 0) {
                    // Outside the isShown() case, both branches open OtherPermissionActivity.
                    if(AdPluginState.adModel.isShown()) {
                        // When the ad model reports isShown, PermissionActivity opens on both the
                        // permission path and the overlay path.
                        activity.startActivity(new Intent(activity, PermissionActivity.class));
                    }
                    else if(!AdPluginState.adModel.isShown()) {
                        activity.startActivity(new Intent(activity, OtherPermissionActivity.class));
                    }
                    else {
                        activity.startActivity(new Intent(activity, OtherPermissionActivity.class));
                    }

                    // CloseDrawerRunnable runs 200 ms later on the root layout's queue, after the permission
                    // screen has been started. It gets mode 0 here and mode 1 on the overlay path.
                    activity.binding.rootLayout.postDelayed(new CloseDrawerRunnable(activity, 0), 200L);
                }
                else if(!Settings.canDrawOverlays(activity)) {
                    if(AdPluginState.adModel.isShown()) {
                        activity.startActivity(new Intent(activity, PermissionActivity.class));
                    }
                    else if(!AdPluginState.adModel.isShown()) {
                        activity.startActivity(new Intent(activity, OverlayPermissionActivity.class));
                    }
                    else {
                        activity.startActivity(new Intent(activity, OverlayPermissionActivity.class));
                    }

                    activity.binding.rootLayout.postDelayed(new CloseDrawerRunnable(activity, 1), 200L);
                }

                break;
            }
            // Both language branches return instead of break; nothing follows the switch, so the
            // effect is the same.
            case 3: {
                SelectLanguagesActivity activity = (SelectLanguagesActivity)first;
                LanguageOption language = activity.selectedLanguage;
                // With no language picked, the stored one is applied again, defaulting to "en",
                // and the event list is kept.
                if(language == null) {
                    // The key and the "en" default are read from the SharedPreferences passed as
                    // second, so that object must be the one holding the stored language.
                    activity.applyLanguage(((SharedPreferences)second).getString("Locale.Helper.Selected.Language", "en"));
                    return;
                }

                activity.applyLanguage(language.code);
                // Choosing a language clears the stored event list.
                PreferencesUtility.setEventList(activity, new ArrayList());
                return;
            }
            // Every other actionType value, not only 4, goes to the bottom-sheet delete confirmation.
            default: {
                // The clicked view is passed through unchanged, along with the sheet and its
                // dialog.
                EventDetailsBottomSheet.onConfirmDelete(((EventDetailsBottomSheet)first), ((Dialog)second), view);
                break;
            }
        }
    }
}
