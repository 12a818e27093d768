/*
 * Lists season phases, with key repeating each serial code so callers can read the wire string
 * directly. Encoding and decoding go through GameTypeSerializer.
 */
package com.selterex.domain.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = GameTypeSerializer::class)
enum class GameType(val key: String) {
    @SerialName("pre") Preseason("pre"),
    @SerialName("reg") Regular("reg"),
    @SerialName("pst") Postseason("pst")
}
