/*
 * Models what the roster tab can show: either one string-resource message or a list of section
 * headers and player lines built from a roster response, with a flag for headshots. PlayerItem
 * carries one player's display fields, nullable wherever the response may lack a value, and
 * PlayerInjury holds the resource ids of its injury labels. rosterModeFrom maps the response's
 * type to the RosterMode that picks the tab.
 */
package app.roster.ui

import androidx.annotation.StringRes
import app.scores.team.RosterMode
import app.scoreboard.model.PlayerScreenLink
import com.selterex.domain.response.RosterTypeResponse
import kotlinx.collections.immutable.ImmutableList

/** State of the team's roster (or depth chart) tab. */
sealed interface RosterUiState

/** A message in place of the list (nothing loaded yet, an empty roster, a failed load). */
data class RosterMessage(@StringRes val message: Int) : RosterUiState

/** The roster's lines, in the order of the response's sections. */
data class RosterContent(
    val entries: ImmutableList<RosterItem>,
    val showHeadshots: Boolean,
) : RosterUiState

/** One line of the roster list: a section header or a player. */
sealed interface RosterItem

/** The name of a roster section (e.g. "Offense"). */
data class HeaderItem(val text: String) : RosterItem

/**
 * One player of the roster. The headshot URL is null when headshots are off, empty when the player
 * has none; the deep link is null when the row doesn't open the player screen.
 */
data class PlayerItem(
    val fullName: String,
    val positionAbbr: String?,
    val jersey: String?,
    val injuryUi: PlayerInjury?,
    val headshotUrl: String?,
    val height: String?,
    val weight: Int?,
    val age: Int?,
    val isRookie: Boolean,
    val collegeYear: String?,
    val country: String?,
    val deepLink: PlayerScreenLink?,
) : RosterItem

/** A player's injury as the roster shows it: status and practice labels, and the description. */
data class PlayerInjury(
    @StringRes val status: Int?,
    @StringRes val practice: Int?,
    val description: String?,
    val isMlb: Boolean,
)

/** The tab a roster response fills: "r" the roster, "d" the depth chart. */
fun rosterModeFrom(type: RosterTypeResponse): RosterMode = when (type) {
    /**
     * The when has no else branch, so a new RosterTypeResponse value fails to compile until it is
     * mapped here.
     */
    RosterTypeResponse.Roster -> RosterMode.Roster
    RosterTypeResponse.DepthChart -> RosterMode.DepthChart
}
