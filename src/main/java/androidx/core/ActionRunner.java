package androidx.core;

/** The splash's step after consent (kind 9): the ads are set up, then the next screen opens. */
public final class ActionRunner {
    public final int a;
    public final SplashActivityBase b;

    public ActionRunner(int kind, SplashActivityBase splash) {
        this.a = kind;
        this.b = splash;
    }

    public void execute() {
        b.mAdsInitialized = true;
        SplashActivityBase.launchNextScreen(b);
    }
}
