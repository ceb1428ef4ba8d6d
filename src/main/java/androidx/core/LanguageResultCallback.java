/*
 * Any result from the language screen, whatever it holds or even null, recreates the stored
 * activity, so all of its views are rebuilt from scratch.
 */
package androidx.core;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

/** The language screen's result on a year screen (kind 0): redraws it in the chosen language. */
public final class LanguageResultCallback implements ActivityResultCallback {
    public final Activity activity;
    public final int kind;

    public LanguageResultCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        activity.recreate();
    }
}
