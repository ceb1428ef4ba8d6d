package androidx.core;

import androidx.activity.OnBackPressedCallback;

/** Back on the splash (kind 5): ignored while it routes to the first screen. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final SplashActivityBase a;
    public final int b;

    public BackPressCallback(SplashActivityBase splash, int kind) {
        super(true);
        this.a = splash;
        this.b = kind;
    }

    @Override
    public void handleOnBackPressed() {
    }
}
