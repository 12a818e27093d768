package app.scores.team

import com.selterex.domain.model.team.TeamTab
import kotlinx.collections.immutable.ImmutableList
import topbar.TopBarState

/** The team screen: its header, the tabs it shows, the tab it opened on and the header's key. */
data class TeamState(
    val topBar: TopBarState,
    val tabs: ImmutableList<TeamTab>,
    val tab: TeamTab,
    val seasonId: Long,
)
