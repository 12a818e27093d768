/*
 * Holds a game's state, read by entry name. An unknown name decodes as Scheduled.
 */
package com.selterex.domain.model.game

import kotlinx.serialization.Serializable

@Serializable(with = GameStatusSerializer::class)
enum class GameStatus {
    Scheduled,
    Completed,
    Postponed,
    Suspended,
    Delayed,
    Cancelled,
    Forfeit,
}
