package com.selterex.domain.model.player.details

import com.selterex.domain.response.LegendKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with one-letter wire names, so a payload that omits any key still
 * decodes; callers must handle null label, sections, type and legend key.
 */
@Serializable
data class PlayerStatsCategory(

    /**
     * A generic label for the category.
     */
    @SerialName("l")
    val label: String?,

    /**
     * Sections within a category.
     */
    @SerialName("s")
    val sections: List<PlayerStatsSection>?,

    /**
     * The type of category.
     */
    @SerialName("t")
    val type: PlayerStatsCategoryType?,

    /**
     * The key of the legend/definitions for the stats in this category.
     */
    @SerialName("k")
    val legendKey: LegendKey?
)
