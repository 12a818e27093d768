/*
 * Serializable interstitial frequency in minutes under keys "i" and "r"; both fields are optional
 * and default to null.
 */
package com.selterex.domain.model.ads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InterstitialFrequency(

    @SerialName("i") val initialMinutes: Int? = null,

    @SerialName("r") val repeatMinutes: Int? = null,
)
