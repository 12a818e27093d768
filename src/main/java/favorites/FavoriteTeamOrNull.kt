package favorites

import app.settings2.FavoriteTeamsProvider
import com.selterex.domain.model.team.Team

/** Whether the team is followed; false for no team. */
fun FavoriteTeamsProvider.isFavorite(team: Team?): Boolean = team != null && isFavorite(team)
