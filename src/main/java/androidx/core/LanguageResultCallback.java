package androidx.core;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

/** The language screen's result on a year screen (kind 0): redraws it in the chosen language. */
public final class LanguageResultCallback implements ActivityResultCallback {
    public final Activity a;
    public final int b;

    public LanguageResultCallback(Activity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        a.recreate();
    }
}
