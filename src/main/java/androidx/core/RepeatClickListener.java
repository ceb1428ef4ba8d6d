/*
 * Each option view on the repeat screen gets a listener with its own kind. A click sets the result
 * for kinds 1 to 5 and then always finishes RepeatActivity, so kind 0 closes it with no result
 * set.
 */
package androidx.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import gaj.calendar.activity.RepeatActivity;

/**
 * Clicks of RepeatActivity: 0 is back; 1 to 5 pick never, every day, every month, every year and every
 * week, and return the choice's position in R.array.repeat ("position").
 */
public final class RepeatClickListener implements View.OnClickListener {
    /** R.array.repeat positions of the choices 1 to 5: Never, Every Day, Every Month, Every Year, Every Week. */
    private static final int[] POSITIONS = {0, 1, 3, 4, 2};
    public final RepeatActivity activity;
    public final int kind;

    public RepeatClickListener(RepeatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            // Example: kind 5, every week, reads POSITIONS[4] = 2 and returns position 2. A kind
            // above 5 would throw ArrayIndexOutOfBoundsException.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("position", POSITIONS[kind - 1]));
        }
        activity.finish();
    }
}
