/*
 * Keeps an in-memory list of all conferences. Construction blocks until the DAO's first load, and
 * each save reloads the full list from the DAO.
 */
package com.selterex.data.repository

import com.selterex.database.dao.ConferenceDao
import kotlinx.coroutines.runBlocking

class ConferenceDataRepository(
    private val conferenceDao: ConferenceDao,
) {

    var conferences = listOf<Any>()

    suspend fun saveConferences(conferences: List<Any>) {
        conferenceDao.insert(conferences)
        loadConferences()
    }

    private suspend fun loadConferences() {
        conferences = conferenceDao.getAll()
    }

    init {
        runBlocking {
            loadConferences()
        }
    }

}
