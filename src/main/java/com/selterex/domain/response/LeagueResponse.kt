/*
 * Defines the serialized form of a league: each property carries a short @SerialName key, the
 * sport goes through SportSerializer and the four season dates go through LocalDateSerializer,
 * while weeks may be null.
 */
package com.selterex.domain.response

import com.selterex.domain.model.league.Sport
import com.selterex.domain.model.league.SportSerializer
import com.selterex.domain.model.league.Week
import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model.serial.LocalDateSerializer

@Serializable
data class LeagueResponse(
    @SerialName("id") val id: Int,
    @SerialName("n") val name: String,
    @SerialName("sn") val shortName: String,
    @SerialName("s") val season: String,
    @SerialName("sp")
    @Serializable(SportSerializer::class)
    val sport: Sport,
    @SerialName("pre")
    @Serializable(LocalDateSerializer::class)
    val preSeasonStart: LocalDate,
    @SerialName("reg")
    @Serializable(LocalDateSerializer::class)
    val regularSeasonStart: LocalDate,
    @SerialName("psts")
    @Serializable(LocalDateSerializer::class)
    val postSeasonStart: LocalDate,
    @SerialName("pste")
    @Serializable(LocalDateSerializer::class)
    val postSeasonEnd: LocalDate,
    @SerialName("wk")
    val weeks: List<Week>?,
)
