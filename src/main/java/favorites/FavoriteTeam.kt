package favorites

import app.settings2.FavoriteTeamsProvider
import com.selterex.domain.model.team.Team

/** Whether the team is one of the followed teams. */
fun FavoriteTeamsProvider.isFavoriteTeam(team: Team): Boolean = isFavorite(team)
