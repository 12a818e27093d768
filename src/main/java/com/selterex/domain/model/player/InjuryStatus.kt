/*
 * Injury status, read from and written as one-letter codes; there are only three statuses.
 */
package com.selterex.domain.model.player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InjuryStatus {
    @SerialName("O")
    Out,
    @SerialName("Q")
    Questionable,
    @SerialName("D")
    Doubtful,
}
