/*
 * Derives per-screen stat settings and row lookups from a TeamSeasonStatsSection. Each base config
 * entry becomes a TeamSeasonStatsConfig for the team stats, matchup or stat leaders view. That
 * screen's optional header override supplies the label and flags. Without an override, the label
 * falls back to the base label and both flags fall back to false. The abbreviation and order
 * always come from the base entry.
 */
package com.selterex.domain.model.stats.season

import com.selterex.domain.model.stats.StatsOrder

/**
 * Keeps the size and order of config, with one output entry per base entry.
 */
val TeamSeasonStatsSection.teamStatsConfig: List<TeamSeasonStatsConfig>
    get() = config.map { it.forTeamStats }

val TeamSeasonStatsSection.matchupConfig: List<TeamSeasonStatsConfig>
    get() = config.map { it.forMatchup }

val TeamSeasonStatsSection.statLeadersConfig: List<TeamSeasonStatsConfig>
    get() = config.map { it.forStatLeaders }

/**
 * Linear scan that returns the first row with a matching id, or null when none matches.
 */
fun TeamSeasonStatsSection.teamRow(teamId: Int): TeamSeasonStats? {
    return this.teamStats.find { it.teamId == teamId }
}

/**
 * Only the first team row is inspected. Empty teamStats, or a null or empty list on that row,
 * yields false.
 */
val TeamSeasonStatsSection.hasOpponentStats: Boolean
    get() = teamStats.firstOrNull()?.opponentStats?.isNotEmpty() ?: false

val TeamSeasonStatsSection.hasOpponentRanks: Boolean
    get() = teamStats.firstOrNull()?.opponentRanks?.isNotEmpty() ?: false

val TeamSeasonStatsSection.hasRanks: Boolean
    get() = teamStats.firstOrNull()?.ranks?.isNotEmpty() ?: false

/**
 * Any code other than "l" or "p", including null or unknown codes, maps to RegularSeason.
 */
val TeamSeasonStats.seasonStatType: SeasonStatType
    get() = when (statType) {
        "l" -> SeasonStatType.LastYear
        "p" -> SeasonStatType.Preseason
        else -> SeasonStatType.RegularSeason
    }

/**
 * Only exactly 1 counts; null or any other number means not excluded.
 */
val TeamSeasonStatsHeaderConfig.excluded: Boolean
    get() = exclude == 1

val TeamSeasonStatsHeaderConfig.secondary: Boolean
    get() = this.rowType == "s"

/**
 * Example: with matchupConfig null, the result uses the base label, and excluded and secondary are
 * both false.
 */
val TeamSeasonStatsBaseConfig.forMatchup: TeamSeasonStatsConfig
    get() {
        val cfg = matchupConfig
        return TeamSeasonStatsConfig(
            label = cfg?.label ?: label,
            abbreviation = abbreviation,
            excluded = cfg?.excluded ?: false,
            secondary = cfg?.secondary ?: false,
            order = StatsOrder.from(order),
        )
    }

val TeamSeasonStatsBaseConfig.forTeamStats: TeamSeasonStatsConfig
    get() {
        val cfg = statsConfig
        return TeamSeasonStatsConfig(
            label = cfg?.label ?: label,
            abbreviation = abbreviation,
            excluded = cfg?.excluded ?: false,
            secondary = cfg?.secondary ?: false,
            order = StatsOrder.from(order),
        )
    }

val TeamSeasonStatsBaseConfig.forStatLeaders: TeamSeasonStatsConfig
    get() {
        val cfg = leaderConfig
        return TeamSeasonStatsConfig(
            label = cfg?.label ?: label,
            abbreviation = abbreviation,
            excluded = cfg?.excluded ?: false,
            secondary = cfg?.secondary ?: false,
            order = StatsOrder.from(order),
        )
    }
