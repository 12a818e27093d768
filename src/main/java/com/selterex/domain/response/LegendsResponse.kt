/*
 * Decodes a payload whose "l" key maps LegendKey to Legend entries.
 */
package com.selterex.domain.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegendsResponse(
    @SerialName("l") val legends: Map<LegendKey, Legend>?,
)
