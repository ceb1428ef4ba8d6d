package androidx.core;

import android.app.Application;

import plugin.adsdk.extras.NetworkConnectivityObserver;
import plugin.adsdk.service.AdModel;
import plugin.adsdk.service.AppOpenManager;

/**
 * The ad plugin's application base: on start it makes the ad settings, the connectivity observer and
 * the app-open ad manager that u60 holds for the rest of the app, and the billing manager (ch3).
 */
public abstract class bm extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        u60.b = new AdModel(this);
        u60.d = new NetworkConnectivityObserver(this);
        u60.c = new AppOpenManager(this);
        new ch3(this);
    }
}
