/*
 * Answers whether a network is connected by asking the connectivity service each time isConnected
 * is called; holding the application context means no activity is kept referenced.
 */
package plugin.adsdk.extras;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device is online, from the system's connectivity service. */
public class NetworkConnectivityObserver {
    private final ConnectivityManager connectivityManager;

    public NetworkConnectivityObserver(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, which counts as offline.
        return network != null && network.isConnected();
    }
}
