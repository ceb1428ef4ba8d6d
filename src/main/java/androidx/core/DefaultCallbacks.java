/*
 * One object implements three callback interfaces. The activity-result and action callbacks do
 * nothing whatever the kind, and the insets callback pads the view by the system bar insets.
 */
package androidx.core;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Merged lambdas by kind: 20 and 23 take the results of the month screen's and the base screen's
 * launchers, which need nothing back; 21 goes on once the month screen's permissions were asked for;
 * 22 keeps the splash progress above the system bars.
 */
public final class DefaultCallbacks implements ActivityResultCallback, Action, OnApplyWindowInsetsListener {
    public final int kind;

    public DefaultCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * The result is ignored for every kind, so the launchers using this callback expect nothing
     * back.
     */
    @Override
    public void onActivityResult(Object result) {
    }

    @Override
    public void perform() {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // This padding replaces any padding the view had; for example, a 24 px status bar and a 48
        // px navigation bar give top 24 and bottom 48.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
