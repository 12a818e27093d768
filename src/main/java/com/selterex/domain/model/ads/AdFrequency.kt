/*
 * Serializable ad timing in minutes; both values are optional and default to null.
 */
package com.selterex.domain.model.ads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdFrequency(
    @SerialName("i")
    val initialMinutes: Int? = null,

    @SerialName("r")
    val repeatMinutes: Int? = null,
)
