/*
 * Models one standings tab decoded from one-letter JSON keys, holding its label, column headers,
 * sections and legend key; the headers list is internal, so only code in the same module can read
 * it.
 */
package com.selterex.domain.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StandingsTab(
    @SerialName("l") val label: String?,
    @SerialName("h") internal val headers: List<String>?,
    @SerialName("s") val sections: List<StandingsSection>?,
    @SerialName("k") val legendKey: LegendKey?,
)
