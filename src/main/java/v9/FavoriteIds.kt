package v9

import app.settings2.FavoriteTeamsProvider

/** Minified name: `id in provider`, whether the team id is one of the favourites. */
operator fun FavoriteTeamsProvider.contains(teamId: Int): Boolean = teamId in favoriteIds
