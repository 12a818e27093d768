/*
 * Codes c and g select Career and GameLogs; the custom serializer is given Unknown as its fallback
 * value.
 */
package com.selterex.domain.model.player.details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = PlayerStatsCategoryTypeSerializer::class)
enum class PlayerStatsCategoryType {
    @SerialName("c") Career,
    @SerialName("g") GameLogs,

    Unknown
}
