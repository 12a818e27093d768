/*
 * Maps a league response onto the domain League model.
 */
package com.selterex.domain.response

import com.selterex.domain.model.league.League

/**
 * Passes fields by position, so order matters; weeks is not passed.
 */
val LeagueResponse.toLeague: League
    get() = League(
        id, name, shortName, season, sport,
        preSeasonStart, regularSeasonStart, postSeasonStart, postSeasonEnd,
    )
