package app.scores.team

import com.selterex.domain.model.team.TeamTab

/** One tab of the team screen: its label and the tab it opens. */
data class TeamTabItem(
    val label: String,
    val tab: TeamTab,
)
