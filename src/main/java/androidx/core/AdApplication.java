/*
 * Sets up the ad plugin's shared objects when the process starts, before any activity runs.
 */
package androidx.core;

import android.app.Application;

import plugin.adsdk.extras.NetworkConnectivityObserver;
import plugin.adsdk.service.AdModel;
import plugin.adsdk.service.AppOpenManager;

/**
 * The ad plugin's application base: on start it makes the ad settings, the connectivity observer and
 * the app-open ad manager that AdPluginState holds for the rest of the app, and the billing manager (ch3).
 */
public abstract class AdApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any screen can call getAdModel, which throws while the model is unset.
        AdPluginState.adModel = new AdModel(this);
        AdPluginState.connectivityObserver = new NetworkConnectivityObserver(this);
        AdPluginState.appOpenManager = new AppOpenManager(this);
        // No reference to the new ch3 object is kept here.
        new ch3(this);
    }
}
