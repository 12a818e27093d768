/*
 * Gathers a team's display values, tab and pager state, optional ticket, apparel, alarm and
 * favorite sub-states, and tap callbacks into one ContentState.
 */
package app.schedule.items

import app.color.ColorValue
import app.scoreboard.model.TeamName
import app.state.ApparelState
import app.state.TicketState
import kotlinx.collections.immutable.ImmutableList

/**
 * The two lambda fields compare by reference, so a state built with new lambda instances is
 * unequal even when every other field matches.
 */
data class TeamState(
    val teamColor: ColorValue,
    val teamSecondaryColor: ColorValue?,
    val teamLogoResource: Int?,
    val teamName: TeamName?,
    val teamRank: String?,
    val teamSeed: String?,
    val title: String,
    val collapsed: Boolean,
    val info: String?,
    val tabs: ImmutableList<UiTeamTabs>,
    val pagerState: Pager,
    val ticketState: TicketState?,
    val apparelState: ApparelState?,
    val alarmState: AlarmState?,
    val favoriteState: TeamFavoriteState?,
    val onFavoriteTap: () -> Unit,
    val onToggleCollapse: () -> Unit,
) : ContentState
