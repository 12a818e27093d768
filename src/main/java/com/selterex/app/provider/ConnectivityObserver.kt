/*
 * Lets view models react to network changes. Implementations supply observe, and the other methods
 * are built on it. The action runs only while the returned flow is being collected.
 */
package com.selterex.app.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * Connectivity as the other generation's view models follow it: each change of state runs the
 * given action while the returned flow is collected (the view models launch it in their scope).
 * The program's app.settings2.NetworkMonitor is the one that watches the network.
 */
interface ConnectivityObserver {
    fun observe(onChange: suspend (Boolean) -> Unit): Flow<Boolean>

    /** The same changes, as the draft list names it. */
    fun state(onChange: suspend (Boolean) -> Unit): Flow<Boolean> = observe(onChange)

    /** Runs the action each time the network comes back. */
    fun onConnected(action: suspend () -> Unit): Flow<Boolean> =
        observe { if (it) action() }.filter { it }
}
