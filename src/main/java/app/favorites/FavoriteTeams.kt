package app.favorites

import app.settings2.FavoriteTeamsProvider

/** Whether the team with this id is one of the followed teams. */
fun FavoriteTeamsProvider.isFavoriteTeam(teamId: Int): Boolean = teamId in favoriteIds
