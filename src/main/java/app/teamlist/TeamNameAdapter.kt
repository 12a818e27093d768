package app.teamlist

import app.scoreboard.model.TeamName
import com.selterex.domain.model.team.Team

/** A team with the name the team list shows for it (TeamSelectionStore keeps the list's teams in this form). */
data class TeamNameAdapter(
    val team: Team,
    val teamName: TeamName,
)
