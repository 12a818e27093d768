package com.selterex.domain.model.game

/** Headshot id of the player, falling back to the player id. */
val GameAnalysis.Player.headshotId: String?
    get() = idHeadshot ?: playerId
