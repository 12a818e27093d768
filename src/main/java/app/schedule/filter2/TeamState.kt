package app.schedule.filter2

import app.schedule.filter.TeamRow
import kotlinx.collections.immutable.ImmutableList

/**
 * The team list sheet's state: one row per team (loadTeamItems), and whether the rows show logos
 * (AppConfig.teamListSettings), as the draft and schedule filter sheets hold it.
 */
data class TeamState(val items: ImmutableList<TeamRow>, val showingImages: Boolean)
