/*
 * Holds a team stats page's label and abbreviation, optional header configurations for its stats,
 * matchup and leader views, and an optional order, each read from a one-letter serialized key.
 */
package com.selterex.domain.model.stats.season

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Label and abbreviation are non-null, while each header config and order may be null; order is
 * internal, so it is visible only within its module.
 */
@Serializable
data class TeamSeasonStatsBaseConfig(
    /**
     * Team stats page name description
     */
    @SerialName("n")
    val label: String,

    /**
     * Team stats page name abbreviation
     */
    @SerialName("a")
    val abbreviation: String,

    @SerialName("s")
    val statsConfig: TeamSeasonStatsHeaderConfig?,

    @SerialName("m")
    val matchupConfig: TeamSeasonStatsHeaderConfig?,

    @SerialName("l")
    val leaderConfig: TeamSeasonStatsHeaderConfig?,

    @SerialName("o")
    internal val order: String?,
)
