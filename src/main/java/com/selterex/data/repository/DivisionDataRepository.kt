/*
 * Mirrors the DAO's divisions in memory. Construction blocks for the first load, and both
 * removeAll and saveDivisions change the DAO first, then reload the list.
 */
package com.selterex.data.repository

import com.selterex.database.dao.DivisionDao
import kotlinx.coroutines.runBlocking

class DivisionDataRepository(
    private val divisionDao: DivisionDao
) {

    var divisions = listOf<Any>()
        private set

    suspend fun removeAll() {
        divisionDao.removeAll()
        loadDivisions()
    }

    suspend fun saveDivisions(divisions: List<Any>) {
        divisionDao.insert(divisions)
        loadDivisions()
    }

    private suspend fun loadDivisions() {
        divisions = divisionDao.getAll()
    }

    init {
        runBlocking {
            loadDivisions()
        }
    }

}
