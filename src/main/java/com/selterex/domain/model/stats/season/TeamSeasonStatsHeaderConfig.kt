/*
 * Per-screen stat header override read from short serial names; each field is optional and
 * defaults to null when absent.
 */
package com.selterex.domain.model.stats.season

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamSeasonStatsHeaderConfig(
    @SerialName("n")
    val label: String? = null,
    @SerialName("e")
    internal val exclude: Int? = null,
    @SerialName("t")
    internal val rowType: String? = null,
)
