/*
 * Holds a game's over, under and total odds plus per-team odds, read from short JSON keys; every
 * property has a default.
 */
package com.selterex.domain.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameOdds(
    @Json(name = "o") val overOdds: String? = null,
    @Json(name = "u") val underOdds: String? = null,
    @Json(name = "t") val total: String? = null,
    @Json(name = "to") val teamOdds: List<TeamOdds> = emptyList(),
)
