/*
 * Holds one stat's resolved label, abbreviation, exclusion and secondary flags, and sort order.
 */
package com.selterex.domain.model.stats.season

import com.selterex.domain.model.stats.StatsOrder

data class TeamSeasonStatsConfig(
    val label: String,
    val abbreviation: String,
    val excluded: Boolean,
    val secondary: Boolean,
    val order: StatsOrder,
)
