package teamname

import app.scoreboard.model.NicknameOnly
import app.scoreboard.model.TeamName
import app.scoreboard.model.TeamNameStyle
import app.scoreboard.model.toTeamDisplayName
import com.selterex.domain.model.team.Team

/** The plays list's team names: the nickname alone. */
val DefaultTeamNameStyle: TeamNameStyle = NicknameOnly

/** The team's name in [style] (app.scoreboard.model.toTeamDisplayName). */
fun Team.displayName(style: TeamNameStyle): TeamName = toTeamDisplayName(style)

/** The name on one line, or split over two in the game's header. */
fun TeamName.text(fromGameHeader: Boolean): String = displayName(fromGameHeader)
