/*
 * Bridges connectivity changes into a coroutine producer by registering a callback that writes to
 * this channel, then suspends until the channel closes and unregisters that same callback.
 */
package com.selterex.app.provider

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Boolean>.connectionCallbackBlock(
    observer: ConnectivityObserver
) = observer.run {
    val callback = ChannelNetworkCallback(this, channel = this@connectionCallbackBlock)
    connectivityManager.registerNetworkCallback(networkRequest, callback)
    awaitClose {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
