package com.selterex.domain.model.game

// Falls back to the player id when no dedicated headshot id is present.
val Recap.Performance.headshotId: String?
    get() = idHeadshot ?: playerId
