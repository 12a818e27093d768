/*
 * A callback that clears the provider's alert state by setting it to null.
 */
package com.selterex.app.provider

internal class ServerAlertDismiss(
    private val provider: ServerAlertProvider,
) : () -> Unit {
    override fun invoke() {
        provider.alertState.value = null
    }
}
