/*
 * Describes a roster player decoded from short JSON keys: names, position, jersey, the
 * roster-exclusion flag, id, injury, status, hand and depth-chart data. Through Player it exposes
 * playerId as id, and status is read with PlayerStatusSerializer.
 */
package com.selterex.domain.model.stats

import com.selterex.domain.model.player.Injury
import com.selterex.domain.model.player.Player
import com.selterex.domain.model.player.PlayerStatus
import com.selterex.domain.model.player.PlayerStatusSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RosterPlayer(
    @SerialName("f") override val first: String,
    @SerialName("l") override val last: String,
    @SerialName("p") override val position: String? = null,
    @SerialName("j") override val jersey: String? = null,
    @SerialName("r") val excludeRoster: Int? = null,
    @SerialName("i") val playerId: String? = null,
    @SerialName("in") val injury: Injury? = null,
    @SerialName("st") @Serializable(with = PlayerStatusSerializer::class) val status: PlayerStatus? = null,
    @SerialName("h") val hand: Hand? = null,
    @SerialName("dc") val depthChartInfo: PlayerDepthChartInfo? = null,
) : Player {
    override val id: String? get() = playerId
    /**
     * Always null, so anything reading idHeadshot through Player gets no headshot id for a roster
     * player.
     */
    override val idHeadshot: String? get() = null
}
