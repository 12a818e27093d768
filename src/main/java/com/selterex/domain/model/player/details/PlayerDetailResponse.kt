/*
 * Gives every player detail payload the same three optional parts: info, a list of stats
 * categories, and a summary, each of which may be null.
 */
package com.selterex.domain.model.player.details

import kotlinx.serialization.Serializable

@Serializable
sealed interface PlayerDetailResponse {
    val info: PlayerInfoResponse?
    val stats: List<PlayerStatsCategory>?
    val summary: PlayerDetailSummary?
}
