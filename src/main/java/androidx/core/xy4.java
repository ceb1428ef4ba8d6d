package androidx.core;

import androidx.activity.result.ActivityResultCallback;

import gaj.calendar.activity.YearlyActivity;

/** The language screen's result on the year screen (kind 0): redraws it in the chosen language. */
public final class xy4 implements ActivityResultCallback {
    public final YearlyActivity a;
    public final int b;

    public xy4(YearlyActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        a.recreate();
    }
}
