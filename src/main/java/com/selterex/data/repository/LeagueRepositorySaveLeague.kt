/*
 * Sets the in-memory league first, then persists it as a one-element insert.
 */
package com.selterex.data.repository

import com.selterex.domain.model.league.League

private suspend fun LeagueDataRepository.saveLeague(league: League) {
    this.league = league

    leagueDao.insertAll(
        values = listOf(league)
    )
}
