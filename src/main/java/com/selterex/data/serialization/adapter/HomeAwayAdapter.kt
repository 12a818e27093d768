/*
 * Converts between a JSON string array and HomeAwayStrings, with index 0 as away and index 1 as
 * home.
 */
package com.selterex.data.serialization.adapter

import com.selterex.domain.model.stats.HomeAwayStrings
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class HomeAwayAdapter {
    @FromJson
    fun fromJson(value: List<String>?): HomeAwayStrings? {
        // Both entries must be present, so ["A"] or an empty array gives null; entries after the
        // second are ignored.
        return value?.let {
            val away = if (it.isNotEmpty()) it[0] else null
            val home = if (it.count() > 1) it[1] else null
            return home?.let { home ->
                away?.let { away ->
                    return HomeAwayStrings(away, home)
                }
            }
        }
    }

    @ToJson
    fun toJson(values: HomeAwayStrings?): List<String>? {
        return values?.let {
            // Writes away before home, matching the order fromJson reads.
            listOf(it.away, it.home)
        }
    }
}
