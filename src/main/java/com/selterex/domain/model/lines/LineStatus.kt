/*
 * Line statuses: o maps to Open and c to CurrentActive, while Unknown has no code.
 */
package com.selterex.domain.model.lines

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = LineStatusSerializer::class)
enum class LineStatus {
  @SerialName("o") Open,
  @SerialName("c") CurrentActive,
  Unknown;
}
