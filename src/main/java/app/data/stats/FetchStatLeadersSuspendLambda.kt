/*
 * Routes the outcome of a player or team stat-leaders load into the view model. A success is
 * unwrapped and handed to the matching loaded callback. A failure is logged, and if the screen has
 * no items yet, the state gets an empty-state message and messaging is updated. The two handlers
 * differ only in the message resource and the callback.
 */
package app.data.stats

import app.util.AppLogger
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.stats.leader.PlayerStatLeaders

internal suspend fun StatLeadersViewModel.handlePlayerStatsResult(
    playerStats: Result<PlayerStatLeaders>
) {
    val throwableOrNull = playerStats.exceptionOrNull()
    if (throwableOrNull != null) {
        AppLogger.log(
            4, "onPlayerStatsFailed", throwableOrNull, AppLogger.tag(this)
        )
        // On failure, items already shown are kept; the empty message appears only when nothing
        // has been displayed yet.
        if (this.state.value.items.isEmpty()) {
            this.mutableState.value = this.mutableState.value.withEmptyState(R.string.stat_leaders_player_empty)
            this.messaging.update()
        }
    } else {
        this.onPlayerStatsLoaded(playerStats.getOrThrow())
    }
}

internal suspend fun StatLeadersViewModel.handleTeamStatsResult(
    teamStats: Result<List<TeamStatLeaders>>
) {
    val throwableOrNull = teamStats.exceptionOrNull()
    if (throwableOrNull != null) {
        AppLogger.log(
            4, "onTeamStatsFailed", throwableOrNull, AppLogger.tag(this)
        )
        if (this.state.value.items.isEmpty()) {
            this.mutableState.value = this.mutableState.value.withEmptyState(R.string.stat_leaders_team_empty)
            this.messaging.update()
        }
    } else {
        this.onTeamStatsLoaded(teamStats.getOrThrow())
    }
}
