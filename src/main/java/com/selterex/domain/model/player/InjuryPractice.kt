/*
 * Practice participation levels, read from and written as the codes DNP, LP and FP.
 */
package com.selterex.domain.model.player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InjuryPractice {
    @SerialName("DNP")
    None,
    @SerialName("LP")
    Limited,
    @SerialName("FP")
    Full,
}
