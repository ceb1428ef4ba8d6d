/*
 * Runs the splash's step after consent: marks its ads as set up, then opens the next screen.
 */
package androidx.core;

/** The splash's step after consent (kind 9): the ads are set up, then the next screen opens. */
public final class ActionRunner {
    public final int kind;
    public final SplashActivityBase splash;

    public ActionRunner(int kind, SplashActivityBase splash) {
        this.kind = kind;
        this.splash = splash;
    }

    public void execute() {
        // Set first, so the flag already holds when launchNextScreen runs.
        splash.mAdsInitialized = true;
        SplashActivityBase.launchNextScreen(splash);
    }
}
