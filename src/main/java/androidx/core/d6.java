package androidx.core;

import kotlin.jvm.functions.Function0;

import plugin.adsdk.service.AdModel;

/** Lazy initializers that hand out the plugin's AdModel: I for AppOpenManager, J for the base screen zl. */
public final class d6 implements Function0<AdModel> {
    public static final d6 I = new d6();
    public static final d6 J = new d6();

    @Override
    public AdModel invoke() {
        return u60.a();
    }
}
