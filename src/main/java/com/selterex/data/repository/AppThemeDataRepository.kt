/*
 * Stores the theme as JSON through the cache DAO under the key "theme"; saveTheme writes that
 * entry and themeDataFlow reads the same one back.
 */
package com.selterex.data.repository

import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.theme.ThemeData
import com.selterex.database.dao.CacheDao
import kotlinx.coroutines.coroutineScope

class AppThemeDataRepository (
    private val cacheDao: CacheDao,
    private val jsonSerializer: JsonSerializer
) {

    suspend fun saveTheme(themeData: ThemeData) {
        cacheDao.save(jsonSerializer.toJson(themeData, ThemeData::class.java), "theme", false)
    }

    // Reads the cached theme JSON and deserializes it; null when nothing is cached.
    suspend fun themeDataFlow(): ThemeData? = coroutineScope {
        // The elvis return leaves the whole scope, so fromJson never receives a missing value.
        val data: String = cacheDao.jsonFor("theme") ?: return@coroutineScope null

        jsonSerializer.fromJson(data, ThemeData::class.java)
    }

}
