/*
 * Holds one notification entry read from short JSON keys; id and type are required, and each
 * nullable Int defaults to null when its key is absent.
 */
package com.selterex.domain.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter maps each short key to its property.
 */
@JsonClass(generateAdapter = true)
data class NotificationItem(
    @Json(name = "i") val id: Int,
    @Json(name = "t") val type: String,
    @Json(name = "gst") val gameStart: Int? = null,
    @Json(name = "gs") val score: Int? = null,
    @Json(name = "ge") val gameEnd: Int? = null,
    @Json(name = "gp") val periodEnd: Int? = null,
    @Json(name = "gps") val periodStart: Int? = null,
    @Json(name = "go") val overtime: Int? = null,
    @Json(name = "gc") val closeGame: Int? = null,
    @Json(name = "gr") val redZone: Int? = null,
    @Json(name = "gpe") val penalty: Int? = null
)
