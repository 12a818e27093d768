/*
 * Holds one draft pick as a kotlinx.serialization record keyed by short codes such as r, op and t,
 * where only the four numeric position fields are required and every other field defaults to null.
 */
package com.selterex.domain.model.draft

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if r, rp, op or t is missing, because those four properties have no default
 * value.
 */
@Serializable
data class DraftPick(
    @SerialName("r")
    val round: Int,

    @SerialName("rp")
    val roundPick: Int,

    @SerialName("op")
    val overallPick: Int,

    @SerialName("t")
    val teamId: Int,

    @SerialName("ft")
    val fromTeamId: Int? = null,

    @SerialName("fn")
    val firstName: String? = null,

    @SerialName("ln")
    val lastName: String? = null,

    @SerialName("p")
    val position: String? = null,

    @SerialName("s")
    val school: String? = null,

    @SerialName("h")
    val height: String? = null,

    @SerialName("w")
    val weight: String? = null,

    @SerialName("ht")
    val homeTown: String? = null,

    @SerialName("y")
    val collegeYear: String? = null,

    @SerialName("tr")
    val timeRemaining: Int? = null,

    @SerialName("pi")
    val pickIn: Boolean? = null,

    @SerialName("i")
    val info: DraftPickInfo? = null,
)
