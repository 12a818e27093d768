/*
 * Serializable alert definition whose fields all have defaults: null, or false for cancelButton.
 */
package com.selterex.domain.model.schedule

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The event, delay and install-day fields use the short wire keys e, p and sa.
 */
@Serializable
data class AlertInfo(
    val id: String? = null,
    val title: String? = null,
    val msg: String? = null,
    val button: String? = null,
    val buttonUrl: String? = null,
    val cancelButton: Boolean? = false,
    @SerialName("e") val event: String? = null,
    @SerialName("p") internal val delaySeconds: Int? = null,
    @SerialName("sa") val showAfterInstallDays: Int? = null,
)
