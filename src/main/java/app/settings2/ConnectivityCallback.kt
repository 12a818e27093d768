/*
 * Forwards network availability changes as Booleans to a producer channel, sending only when the
 * shared isConnected flag actually flips.
 */
package app.settings2

import android.net.ConnectivityManager
import android.net.Network

class ConnectivityCallback(
    val connectivityState: NetworkMonitor,
    val connectivityListener: kotlinx.coroutines.channels.ProducerScope<Boolean>
) : ConnectivityManager.NetworkCallback() {


    // Network is available
    override fun onAvailable(network: Network) {
        // trySend never suspends; a refused value is dropped while the flag stays flipped.
        if (!connectivityState.isConnected) {
            connectivityState.isConnected = true
            connectivityListener.trySend(true)
        }
    }

    // Network is lost
    override fun onLost(network: Network) {
        if (connectivityState.isConnected) {
            connectivityState.isConnected = false
            connectivityListener.trySend(false)
        }
    }
}
