/*
 * Converts between a JSON number array and HomeAwayFloats, with index 0 as away and index 1 as
 * home.
 */
package com.selterex.data.serialization.adapter

import com.selterex.domain.model.stats.HomeAwayFloats
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class HomeAwayPercentsAdapter {
    @FromJson
    fun fromJson(value: List<Float>?): HomeAwayFloats? {
        // Both entries must be present, so [0.5] or an empty array gives null; entries after the
        // second are ignored.
        return value?.let {
            val away = if (it.isNotEmpty()) it[0] else null
            val home = if (it.count() > 1) it[1] else null
            return home?.let { home ->
                away?.let { away ->
                    return HomeAwayFloats(away, home)
                }
            }
        }
    }

    @ToJson
    fun toJson(values: HomeAwayFloats?): List<Float>? {
        return values?.let {
            // Writes away before home, matching the order fromJson reads.
            listOf(it.away, it.home)
        }
    }
}
