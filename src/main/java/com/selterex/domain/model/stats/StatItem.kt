/*
 * Holds one stat row read from single-letter JSON keys, with a default for every property so that
 * any key may be absent from the input.
 */
package com.selterex.domain.model.stats

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatItem(
    @Json(name = "n") var name: String = "",
    @Json(name = "p") var position: String = "",
    @Json(name = "t") var teamId: Int = 0,
    @Json(name = "l") var leader: Int = 1,
    @Json(name = "i") var externalId: String = "",
    @Json(name = "s") var stats: List<String> = listOf()
)
