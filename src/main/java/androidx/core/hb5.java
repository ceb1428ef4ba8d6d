/*
 * Provider whose a_3 builds a new ka5 on each call. It combines an Application and an fc5 taken
 * from its two providers with the kg6.b dispatcher, which is first passed to xn8.R.
 */
package androidx.core;

import android.app.Application;

public final class hb5 implements ur6 {

    public final vu6 w;
    public final vu6 H;

    public hb5(qt6 applicationProvider, qt6 fileCacheProvider) {
        this.w = applicationProvider;
        this.H = fileCacheProvider;
    }

    @Override
    public final ka5 a_3() {
        Application application = (Application) w.a_3();
        fc5 fileCache = (fc5) H.a_3();
        sf6 dispatcher = kg6.b;
        xn8.R(dispatcher);
        return new ka5(application, fileCache, dispatcher);
    }
}
