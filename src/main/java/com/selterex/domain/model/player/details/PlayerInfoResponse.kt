/*
 * Holds one player's profile decoded from JSON with single-letter keys via kotlinx.serialization,
 * with nested Headshot and BirthPlace objects each using their own keys.
 */
package com.selterex.domain.model.player.details

import app.model.serial.LocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only active ("a") is non-nullable, so a JSON null there fails decoding; teams are integer ids,
 * and previousTeams is a Set, so repeated ids collapse.
 */
@Serializable
data class PlayerInfoResponse(
    @SerialName("i")
    val id: String?,
    @SerialName("z")
    val headshot: Headshot?,
    @SerialName("a")
    val active: Boolean,
    @SerialName("f")
    val first: String?,
    @SerialName("m")
    val middle: String?,
    @SerialName("l")
    val last: String?,
    @SerialName("n")
    val nickname: String?,
    @SerialName("p")
    val position: String?,
    @SerialName("q")
    val positionCode: String?,
    @SerialName("j")
    val jersey: String?,
    @SerialName("b")
    val birthPlace: BirthPlace?,
    @SerialName("h")
    val height: String?,
    @SerialName("w")
    val weight: Int?,
    @SerialName("t")
    val currentTeam: Int?,
    @SerialName("u")
    val previousTeams: Set<Int>?,
    @SerialName("c")
    val college: String?,
    @SerialName("d")
    val draft: String?,
    @SerialName("g")
    val draftTeam: Int?,
    @SerialName("e")
    val experience: String?,
) {
    /**
     * Keys "i", "w" and "h" also appear on the outer class, which works because each JSON object
     * has its own key names.
     */
    @Serializable
    data class Headshot(
        @SerialName("i")
        val id: String?,
        @SerialName("w")
        val width: Int?,
        @SerialName("h")
        val height: Int?,
    )

    /**
     * The date goes through LocalDateSerializer, and age is decoded as given, not computed from
     * it.
     */
    @Serializable
    data class BirthPlace(
        @SerialName("c")
        val city: String?,
        @SerialName("s")
        val state: String?,
        @SerialName("e")
        val country: String?,
        @Serializable(with = LocalDateSerializer::class)
        @SerialName("d")
        val date: LocalDate?,
        @SerialName("a")
        val age: Int?,
    )
}
