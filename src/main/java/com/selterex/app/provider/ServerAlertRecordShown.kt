/*
 * A callback that records an alert as shown by adding its id to the stored config set, then sends
 * an analytics event.
 */
package com.selterex.app.provider

import com.selterex.domain.model.schedule.AlertInfo

internal class ServerAlertRecordShown(
    private val provider: ServerAlertProvider,
    private val alertInfo: AlertInfo,
) : () -> Unit {
    override fun invoke() {
        val id = alertInfo.id
        // Alerts without an id are not stored, but the event is still tracked.
        if (id != null) {
            provider.appConfigProvider.update { config ->
                val alertsShown = (config.alertsShown.orEmpty().toMutableSet().also { it.add(id) })
                config.copy(alertsShown = alertsShown)
            }
        }
        provider.analyticsTracker.trackEvent("server_alert_shown", null)
    }
}
