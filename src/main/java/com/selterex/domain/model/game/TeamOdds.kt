/*
 * Holds one team's odds; each field is optional, defaults to null and maps to a short JSON key.
 */
package com.selterex.domain.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamOdds(
    @Json(name = "i") val teamId: Int? = null,
    @Json(name = "m") val moneyLine: String? = null,
    @Json(name = "s") val spread: String? = null,
    @Json(name = "so") val spreadOdds: String? = null,
)
