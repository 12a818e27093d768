/*
 * Holds the scores tab's rows under one sealed type, so the list can tell period headers from
 * scoring plays, and the tab's state with its optional empty message.
 */
package com.selterex.app.compose.screen.game.scores

/** A row of the scores tab: a period's header or one scoring play. */
sealed interface GameScoresItem {
    /**
     * Used as the lazy list key, so it must be unique among all rows.
     */
    val key: String
}

/**
 * The scores tab's state: its rows and the message shown when it has none ([emptyTextId], a string
 * resource). The update reads the rows back as [uiState].
 */
data class GameScoresUiState(
    val items: List<GameScoresItem>,
    val emptyTextId: Int?,
) {
    /**
     * Returns the same list as items, not a copy.
     */
    val uiState: List<GameScoresItem> get() = items
}

/** A period's (quarter, inning, hockey period) header over its scoring plays, with both teams' titles. */
data class PeriodScoreRowState(
    val id: String,
    val periodName: String,
    val awayTeamDisplayName: String,
    val homeTeamDisplayName: String,
    /** The team's logo drawable (the cache key of its image), null when the app has none. */
    val homeTeamCacheKey: Int?,
    val awayTeamCacheKey: Int?,
    val homeTeamLogoUrl: String,
    val awayTeamLogoUrl: String,
) : GameScoresItem {
    /**
     * The key is the id as given, so header ids must not collide with play ids.
     */
    override val key: String get() = id
}

/** One scoring play: what it was, the scoring team, the score after it ([homeTeamUp]: the home team scored). */
data class ScoreRowState(
    val id: String,
    val event: String,
    val description: String,
    val teamDisplayName: String,
    val teamCacheKey: Int?,
    val teamLogoUrl: String,
    val homeScore: Int?,
    val awayScore: Int?,
    val homeTeamUp: Boolean,
    val driveSummary: String? = null,
) : GameScoresItem {
    /**
     * Plays share one key space with the headers.
     */
    override val key: String get() = id
}
