package app.stats

import androidx.annotation.StringRes

/**
 * The tab shows a message instead of stats: nothing loaded yet, or the team has no player stats.
 */
data class EmptyTeamMessage(@StringRes val message: Int) : PlayerStatsModel
