/*
 * Carries a single success flag, serialized by Moshi through a dedicated adapter.
 */
package com.selterex.domain.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NotificationResponse(
    val success: Boolean
)
