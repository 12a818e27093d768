package com.selterex.domain.model.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Compact JSON model for player. All fields nullable.
 */
@JsonClass(generateAdapter = true)
data class PlayerLegacy(
  @Json(name = "n") val name: String? = null,
  @Json(name = "j") val number: String? = null,
  @Json(name = "p") val position: String? = null,
  @Json(name = "l") val leaguePlayerId: String? = null,
  @Json(name = "t") val teamId: Int? = null,
)
