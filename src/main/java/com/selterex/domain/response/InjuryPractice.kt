/*
 * Practice participation, coded DNP, LP or FP in JSON; Unknown has no code of its own.
 */
package com.selterex.domain.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = InjuryPracticeSerializer::class)
enum class InjuryPractice {
    @SerialName("DNP") None,
    @SerialName("LP") Limited,
    @SerialName("FP") Full,
    Unknown
}
