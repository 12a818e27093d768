/*
 * Pairs away and home strings, with encoding and decoding delegated to HomeAwayStringsSerializer
 * instead of the generated one.
 */
package com.selterex.domain.model.stats

import kotlinx.serialization.Serializable
import app.model.serial.HomeAwayStringsSerializer

@Serializable(with = HomeAwayStringsSerializer::class)
data class HomeAwayStrings(
    val away: String,
    val home: String,
)
