/*
 * Declares a response body holding one required success flag.
 */
package com.selterex.domain.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeviceInfoResponse(
  val success: Boolean
)
