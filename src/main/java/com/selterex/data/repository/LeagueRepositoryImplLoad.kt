/*
 * Loads the first stored league into memory, or null when none is stored.
 */
package com.selterex.data.repository

private suspend fun LeagueDataRepository.load() {
    league = leagueDao.getAll().firstOrNull()
}
