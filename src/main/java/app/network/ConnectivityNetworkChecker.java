/*
 * Reports connectivity by asking the system ConnectivityManager about the currently active
 * network.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** A {@link NetworkChecker} that relies on {@link ConnectivityManager}. */
public final class ConnectivityNetworkChecker implements NetworkChecker {

  public final ConnectivityManager connectivityManager;

  public ConnectivityNetworkChecker(ConnectivityManager connectivityManager) {
    this.connectivityManager = connectivityManager;
  }

  @Override
  public boolean isConnected() {
    NetworkCapabilities capabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
    // A null capabilities object counts as not connected. Only NET_CAPABILITY_INTERNET is tested,
    // not whether the network was validated.
    return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
  }
}
