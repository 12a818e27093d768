/*
 * A callback that opens the alert's button URL through the provider's resource provider, and
 * clears the alert afterwards only when a cancel button is shown.
 */
package com.selterex.app.provider

import com.selterex.domain.model.schedule.AlertInfo

internal class ServerAlertOpenUrl(
    private val provider: ServerAlertProvider,
    private val alertInfo: AlertInfo,
    private val showCancelButton: Boolean,
) : () -> Unit {
    override fun invoke() {
        // A missing URL is passed on as an empty string.
        provider.resourceProvider.openUrl(alertInfo.buttonUrl.orEmpty())
        if (showCancelButton) {
            provider.alertState.value = null
        }
    }
}
