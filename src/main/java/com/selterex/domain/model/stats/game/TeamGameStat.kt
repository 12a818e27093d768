/*
 * Describes one team stat row of a game: a label, home and away values as text, and the raw order
 * and row-type codes that TeamGameStatKt reads.
 */
package com.selterex.domain.model.stats.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamGameStat(
    @SerialName("l") val label: String,
    @SerialName("h") val homeValue: String,
    @SerialName("a") val awayValue: String,
    @SerialName("o") val orderStr: String? = null,
    @SerialName("t") val rowType: String? = null,
)
