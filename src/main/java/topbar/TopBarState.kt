package topbar

import androidx.compose.ui.graphics.Color
import app.scoreboard.model.TeamName
import app.schedule.items.AlarmState
import app.schedule.items.TeamFavoriteState
import app.schedule.items.ThemeState
import app.scores.team.TeamTabItem
import app.state.ApparelState
import app.state.TicketState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow

/**
 * The team screen's header (app.scores.team.TeamViewModel builds it): the team's colour, logo, name,
 * rank and seed, record and subtitle lines, the tabs, and the ticket, apparel, alarm and favorite
 * actions. seasonId keys the header's logo and colour.
 */
data class TopBarState(
    val seasonId: Long,
    val background: Color,
    val logo: Int?,
    val teamName: TeamName?,
    val rank: String?,
    val seed: String?,
    val recordLabel: String,
    val collapsed: Boolean,
    val subtitle: String?,
    val tabs: ImmutableList<TeamTabItem>,
    val theme: StateFlow<ThemeState>,
    val ticket: TicketState?,
    val apparel: ApparelState?,
    val alarm: AlarmState?,
    val favorite: TeamFavoriteState?,
    val onTap: () -> Unit,
    val onToggleCollapse: () -> Unit,
)
