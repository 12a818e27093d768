/*
 * Serializable description of an in-app alert dialog, with every field defaulted so payloads
 * missing some keys still decode.
 */
package com.selterex.domain.model.schedule

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields tagged e, p and sa are read from those short JSON keys, and the internal delaySeconds is
 * exposed through the delay extension.
 */
@Serializable
data class AlertInfoDialog(
    val id: String? = null,
    val title: String? = null,
    val msg: String? = null,
    val button: String? = null,
    val buttonUrl: String? = null,
    val cancelButton: Boolean? = false,
    @SerialName("e")
    val event: String? = null,
    @SerialName("p")
    internal val delaySeconds: Int? = null,
    @SerialName("sa")
    val showAfterInstallDays: Int? = null,
)
