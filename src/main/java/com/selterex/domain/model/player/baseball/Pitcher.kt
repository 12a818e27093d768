/*
 * Models a pitcher as a serializable Player, adding pitching stats, throwing hand and game stats
 * under short JSON keys.
 */
package com.selterex.domain.model.player.baseball

import com.selterex.domain.model.player.Player
import com.selterex.domain.model.player.PlayerGameStat
import com.selterex.domain.model.stats.Hand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Renaming a SerialName key changes the wire format; only first and last lack defaults, so
 * decoding fails without them.
 */
@Serializable
data class Pitcher(
    @SerialName("i") override val id: String? = null,
    @SerialName("z") override val idHeadshot: String? = null,
    @SerialName("f") override val first: String,
    @SerialName("l") override val last: String,
    @SerialName("p") override val position: String? = null,
    @SerialName("j") override val jersey: String? = null,
    @SerialName("ps") val stats: PitcherStats? = null,
    @SerialName("ph") val hand: Hand? = null,
    @SerialName("g") val gameStats: List<PlayerGameStat>? = null
) : Player
