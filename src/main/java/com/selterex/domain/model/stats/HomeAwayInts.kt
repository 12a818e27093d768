/*
 * Pairs away and home integers, with encoding and decoding delegated to HomeAwayIntsSerializer.
 */
package com.selterex.domain.model.stats

import kotlinx.serialization.Serializable
import app.model.serial.HomeAwayIntsSerializer

@Serializable(with = HomeAwayIntsSerializer::class)
data class HomeAwayInts(
    val away: Int,
    val home: Int,
)
