/*
 * Tracks internet connectivity. At construction it registers a callback for internet-capable
 * networks in the application scope and republishes each Boolean it sends into a shared flow. The
 * callback is unregistered when that scope ends. Listeners get the values through observe or
 * startCollecting.
 */
package app.settings2

import analytics.events.ConnectivityState
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class NetworkMonitor(
    val connectivityState: ConnectivityState,
    private val connectivityManager: ConnectivityManager,
    private val applicationBackgroundScope: CoroutineScope,
) : com.selterex.app.provider.ConnectivityObserver {

    private val networkRequest = NetworkRequest.Builder().addCapability(
        NetworkCapabilities.NET_CAPABILITY_INTERNET,
    ).build()

    /**
     * Seeded once from connectivityState when the object is built.
     */
    var isConnected = connectivityState.hasInternetCapability()

    /**
     * Has no replay, so a collector sees only values emitted after it subscribes, and with no
     * collectors emit returns at once.
     */
    private val connectivityFlow = MutableSharedFlow<Boolean>()
    private val connectivityStateFlow = connectivityFlow.asSharedFlow()

    init {
        // The network callback reports each change of state while the application scope lives.
        callbackFlow {
            val callback = ConnectivityCallback(this@NetworkMonitor, this)
            connectivityManager.registerNetworkCallback(networkRequest, callback)
            awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
        }.onEach { connectivityFlow.emit(it) }
            .launchIn(applicationBackgroundScope)
    }

    /**
     * Only builds the flow, and nothing runs until the caller collects it.
     */
    override fun observe(onChange: suspend (Boolean) -> Unit) = connectivityStateFlow.onEach(onChange)

    fun startCollecting(scope: CoroutineScope, collector: suspend (Boolean) -> Unit) {
        connectivityStateFlow
            .transformLatest {
                emit(it)
            }.onEach {
                collector(it)
            }
            .launchIn(scope)
    }
}
