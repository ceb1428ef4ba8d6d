/*
 * One listener class serves every control of the alert picker, and kind picks the action. Fixed
 * choices finish the activity at once with RESULT_OK and a "position" extra. Kind 9 first opens a
 * number dialog and finishes only when the entered text is not blank. Back finishes with no result
 * set.
 */
package androidx.core;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import gaj.calendar.R;
import gaj.calendar.activity.AlertsActivity;

/**
 * Clicks of AlertsActivity: 1 is back; the others return the choice's position in R.array.alert
 * ("position"): 2 none, 3 at the time, 4 to 7 five, ten, fifteen and thirty minutes, 0 one hour and 8 one
 * day before; 9 asks for a number of minutes and returns position 50 with "mins".
 */
public final class AlertsClickListener implements View.OnClickListener {
    /** R.array.alert positions of the kinds 0, 2 to 8. */
    private static final int[] POSITIONS = {6, -1, 0, 1, 2, 3, 4, 5, 7};
    public final AlertsActivity activity;
    /**
     * For the fixed choices this is also the index into POSITIONS, so it must lie between 0 and 8.
     */
    public final int kind;

    public AlertsClickListener(AlertsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.finish();
        } else if (kind == 9) {
            EditText minutes = new EditText(activity);
            // Number input limits the keyboard to digits.
            minutes.setInputType(InputType.TYPE_CLASS_NUMBER);
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.minutes_before)
                    .setView(minutes)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        String text = minutes.getText().toString().trim();
                        // A blank entry sets no result and leaves the activity open, while the
                        // dialog itself still closes.
                        if (!text.isEmpty()) {
                            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("position", 50).putExtra("mins", Integer.parseInt(text)));
                            activity.finish();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            // Example: kind 5 reads POSITIONS[5] and returns position 3; kind 0 returns 6 and kind
            // 8 returns 7.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("position", POSITIONS[kind]));
            activity.finish();
        }
    }
}
