/*
 * Legend section: label under "l", defaulting to "Legend", and items under "v".
 */
package com.selterex.domain.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable data class LegendSection(@SerialName("l") val label: String = "Legend", @SerialName("v") val values: List<LegendItem>)
