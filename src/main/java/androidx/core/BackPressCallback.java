/*
 * A back callback that starts enabled and ignores every back press, so back cannot leave the
 * splash.
 */
package androidx.core;

import androidx.activity.OnBackPressedCallback;

/** Back on the splash (kind 5): ignored while it routes to the first screen. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final SplashActivityBase splash;
    public final int kind;

    public BackPressCallback(SplashActivityBase splash, int kind) {
        // true enables the callback from the moment it is created.
        super(true);
        this.splash = splash;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
    }
}
