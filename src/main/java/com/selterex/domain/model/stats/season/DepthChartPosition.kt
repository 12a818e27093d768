/*
 * Holds one depth chart entry, serialized with compact one-letter keys.
 */
package com.selterex.domain.model.stats.season

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the r key is absent, it decodes as an empty list.
 */
@Serializable
data class DepthChartPosition(
    @SerialName("l") val label: String,
    @SerialName("s") val position: String,
    @SerialName("r") val rosterIndexes: List<Int> = emptyList(),
)
