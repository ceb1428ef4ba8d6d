/*
 * Lazy-initializer callbacks that fetch the shared AdModel from AdPluginState on each call.
 */
package androidx.core;

import kotlin.jvm.functions.Function0;

import plugin.adsdk.service.AdModel;

/** Lazy initializers that hand out the plugin's AdModel: one for AppOpenManager, one for the base screen BaseAdActivity. */
public final class AdModelInitializer implements Function0<AdModel> {
    /**
     * The two constants behave the same; they are separate instances for separate users.
     */
    public static final AdModelInitializer APP_OPEN_MANAGER = new AdModelInitializer();
    public static final AdModelInitializer BASE_AD_ACTIVITY = new AdModelInitializer();

    @Override
    public AdModel invoke() {
        return AdPluginState.getAdModel();
    }
}
