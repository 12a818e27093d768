/*
 * Serializable legend with short JSON keys: label "l", sections "s", optional note "n".
 */
package com.selterex.domain.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class Legend(@SerialName("l") val label: String, @SerialName("s") val sections: List<LegendSection>, @SerialName("n") val note: String? = null)
