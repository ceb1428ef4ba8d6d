/*
 * Supplies a NetworkConnectivityObserver on demand through Function0.invoke, built from the stored
 * context.
 */
package androidx.core;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import plugin.adsdk.extras.NetworkConnectivityObserver;

/** Lazy initializer (kind 10) of the app-open manager's connectivity observer. */
public final class ConnectivityObserverInitializer implements Function0<NetworkConnectivityObserver> {
    public final int kind;
    public final Context context;

    public ConnectivityObserverInitializer(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public NetworkConnectivityObserver invoke() {
        // Each call builds a new observer; nothing here keeps or reuses one.
        return new NetworkConnectivityObserver(context);
    }
}
