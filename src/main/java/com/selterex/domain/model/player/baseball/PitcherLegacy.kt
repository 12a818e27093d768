/*
 * Holds a pitcher summary whose nine properties are all nullable and default to null, all strings
 * except the Int teamId; the @Json names are the short keys that PitcherLegacyJsonAdapter reads
 * and writes.
 */
package com.selterex.domain.model.player.baseball

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PitcherLegacy(
  @Json(name = "n")
  public val name: String? = null,
  @Json(name = "j")
  public val number: String? = null,
  @Json(name = "p")
  public val position: String? = null,
  @Json(name = "l")
  public val leaguePlayerId: String? = null,
  @Json(name = "t")
  public val teamId: Int? = null,
  @Json(name = "era")
  public val era: String? = null,
  @Json(name = "ip")
  public val inningsPitched: String? = null,
  @Json(name = "r")
  public val record: String? = null,
  @Json(name = "er")
  public val earnedRuns: String? = null,
)
