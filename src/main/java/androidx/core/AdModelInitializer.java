package androidx.core;

import kotlin.jvm.functions.Function0;

import plugin.adsdk.service.AdModel;

/** Lazy initializers that hand out the plugin's AdModel: I for AppOpenManager, J for the base screen BaseAdActivity. */
public final class AdModelInitializer implements Function0<AdModel> {
    public static final AdModelInitializer I = new AdModelInitializer();
    public static final AdModelInitializer J = new AdModelInitializer();

    @Override
    public AdModel invoke() {
        return AdPluginState.a();
    }
}
