/*
 * Holds one game's live status as a kotlinx.serialization record whose short wire keys map onto
 * the LiveStatus properties, along with timeout and coverage counts that LiveStatus does not
 * declare. One fixed, short key per property keeps payloads compact.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.stats.HomeAwayInts
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model.serial.HomeAwayIntsSerializer

/**
 * Every property defaults to null, so a payload that omits any key still decodes. The
 * timeoutsRemaining value is read and written through HomeAwayIntsSerializer instead of the
 * default serializer for HomeAwayInts.
 */
@Serializable
data class LiveStatusGeneral(
    @SerialName("t")
    override val time: String? = null,
    @SerialName("p")
    override val period: Int? = null,
    @SerialName("pd")
    override val periodDisplay: String? = null,
    @SerialName("f")
    override val flag: String? = null,
    @SerialName("s1")
    override val lastPlay: String? = null,
    @SerialName("dd")
    override val delayDescription: String? = null,
    @SerialName("gh")
    override val highlight: String? = null,
    @SerialName("pp")
    override val powerPlayDescription: String? = null,
    @SerialName("ta")
    val availableTimeouts: Int? = null,
    @SerialName("to")
    @Serializable(with = HomeAwayIntsSerializer::class)
    val timeoutsRemaining: HomeAwayInts? = null,
    @SerialName("lc")
    val limitedCoverage: Int? = null,
) : LiveStatus
