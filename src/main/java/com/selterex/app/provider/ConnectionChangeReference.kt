/*
 * Function object that emits each connectivity value into the observer's connectionState,
 * suspending while emit does.
 */
package com.selterex.app.provider

internal class ConnectionChangeReference(
    private val observer: ConnectivityObserver
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isConnected: Boolean) {
        observer.connectionState.emit(isConnected)
    }
}
