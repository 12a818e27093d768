/*
 * Request body carrying a token, an optional debug id and a list of NotificationItem, under
 * single-letter JSON keys.
 */
package com.selterex.domain.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationRequest (

    @Json(name = "t")
    val token: String,

    @Json(name = "d")
    val debugId: String?,

    @Json(name = "n")
    val notifications: List<NotificationItem>
)
