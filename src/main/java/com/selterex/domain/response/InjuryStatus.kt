/*
 * Injury status, coded O, Q or D in JSON; Unknown has no code of its own.
 */
package com.selterex.domain.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = InjuryStatusSerializer::class)
enum class InjuryStatus {
    @SerialName("O") Out,
    @SerialName("Q") Questionable,
    @SerialName("D") Doubtful,
    Unknown
}
