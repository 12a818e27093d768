/*
 * Models one entry in a player leaderboard. It carries the Player fields plus a team id, the stat
 * value and the rank, each stored under a one-letter serialized key.
 */
package com.selterex.domain.model.stats.leader

import com.selterex.domain.model.player.Player
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Stat and rank are held as strings. Absent id, headshot, position or jersey keys decode to null.
 */
@Serializable
data class PlayerLeader(
    @SerialName("i")
    override val id: String? = null,
    @SerialName("z")
    override val idHeadshot: String? = null,
    @SerialName("f")
    override val first: String,
    @SerialName("l")
    override val last: String,
    @SerialName("p")
    override val position: String? = null,
    @SerialName("j")
    override val jersey: String? = null,
    @SerialName("t")
    val teamId: Int,
    @SerialName("s")
    val stat: String,
    @SerialName("r")
    val rank: String,
) : Player
