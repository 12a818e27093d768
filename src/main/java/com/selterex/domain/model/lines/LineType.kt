/*
 * Line kinds with one-letter wire codes s, m and t; Unknown alone has no @SerialName.
 */
package com.selterex.domain.model.lines

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = LineTypeSerializer::class)
enum class LineType {
    @SerialName("s") Spread,
    @SerialName("m") Moneyline,
    @SerialName("t") Total,
    Unknown;
}
