package androidx.core;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

/** The language screen's result on MainActivityCD (kind 23): redraws it in the chosen language. */
public final class l40 implements ActivityResultCallback {
    public final int a;
    public final Activity b;

    public l40(int kind, Activity activity) {
        this.a = kind;
        this.b = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        b.recreate();
    }
}
