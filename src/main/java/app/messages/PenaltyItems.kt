/*
 * Turns a game's penalty plays into the penalties list rows and labels each period. buildGameItems
 * walks the plays once. It adds a Period row whenever the period number changes from the previous
 * play, and a Penalty row for every play. periodLabel maps a period number to text using the
 * game's regular period count and whether it is a postseason game.
 */
package app.messages

import app.format.logoRes
import app.settings2.TeamLogoResolver
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isPostSeason
import com.selterex.domain.model.game.regularPeriods
import com.selterex.domain.model.game.team
import format.getOrdinal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The penalties tab's rows for [game]: its penalty plays in order, each period's header before its first penalty
 * (1st, 2nd, 3rd period, then OT; a regular-season game's period after the overtime is the shootout). A penalty
 * shows its team's short name and logo, the clock and kind of penalty, and the play's text.
 */
fun TeamLogoResolver.buildGameItems(game: Game): ImmutableList<TaskState> {
    val items = ArrayList<TaskState>()
    var currentPeriod: Int? = null
    // Headers follow changes between consecutive plays, so the plays must already be grouped by
    // period to get one header per period.
    game.plays?.penaltyPlays.orEmpty().forEachIndexed { index, play ->
        if (index == 0 || play.period != currentPeriod) {
            // A null period is labelled as period 0, which falls into periodLabel's regular-period
            // branch.
            items.add(Period("period-${play.period ?: 0}", periodLabel(game, play.period ?: 0)))
            currentPeriod = play.period
        }
        val team = game.team(play.teamId)
        // The penalty key comes from the play's index. A team not found in the game leaves the
        // short name and content description empty and the logo null.
        items.add(
            Penalty(
                key = "penalty-$index",
                summary = listOfNotNull(play.time, play.event).joinToString(" "),
                description = play.description.orEmpty(),
                teamShortName = team?.shortName.orEmpty(),
                teamLogoResource = team?.logoRes(this, false),
                teamLogoContentDescription = team?.name.orEmpty(),
            ),
        )
    }
    return items.toImmutableList()
}

/**
 * With 3 regular periods, 2 gives its ordinal followed by " Period" and 4 gives "OT". 5 gives "SO"
 * in the regular season and "OT2" in the postseason.
 */
private fun periodLabel(game: Game, period: Int): String = when {
    period <= game.regularPeriods -> "${period.getOrdinal()} Period"
    period == game.regularPeriods + 1 -> "OT"
    // In the regular season, every period after the first overtime is labelled SO, not only the
    // fifth.
    !game.isPostSeason -> "SO"
    else -> "OT${period - game.regularPeriods}"
}
