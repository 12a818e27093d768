/*
 * Reports whether the active network currently advertises internet capability. It reads from
 * ConnectivityManager on every call and caches nothing.
 */
package app.settings2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import analytics.events.ConnectivityProbe;

public final class NetworkConnectionChecker implements ConnectivityProbe {

    public final ConnectivityManager connectivityManager;

    public NetworkConnectionChecker(final ConnectivityManager connectivityManager) {
        super();
        this.connectivityManager = connectivityManager;
    }

    /**
     * Returns false when no capabilities are reported for the active network. Only the capability
     * is checked, not validation, so true does not prove the internet is reachable.
     */
    public final boolean hasInternetCapability() {
        ConnectivityManager cm = this.connectivityManager;
        Network activeNetwork = cm.getActiveNetwork();
        NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
        // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET
        return caps != null && caps.hasCapability(12);
    }
}
