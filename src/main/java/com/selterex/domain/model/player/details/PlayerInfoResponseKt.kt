@file:JvmName("PlayerInfoResponseKt")

package com.selterex.domain.model.player.details

/** The headshot's id when present, otherwise the player's own id. */
val PlayerInfoResponse.headshotId: String?
    get() = headshot?.id ?: id
