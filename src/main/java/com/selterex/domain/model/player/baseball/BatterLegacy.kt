/*
 * Holds legacy batter fields, all nullable and defaulting to null, under short JSON keys; l here
 * carries leaguePlayerId, not a last name as in Batter.
 */
package com.selterex.domain.model.player.baseball

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatterLegacy(
  @Json(name = "n") val name: String? = null,
  @Json(name = "j") val number: String? = null,
  @Json(name = "p") val position: String? = null,
  @Json(name = "l") val leaguePlayerId: String? = null,
  @Json(name = "t") val teamId: Int? = null,
  @Json(name = "av") val battingAvg: String? = null,
  @Json(name = "ab") val atBats: String? = null,
  @Json(name = "hi") val hits: String? = null,
  @Json(name = "hr") val homeRuns: String? = null
)
