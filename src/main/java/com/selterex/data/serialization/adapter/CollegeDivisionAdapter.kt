/*
 * Maps CollegeDivision constants to and from their string key in JSON.
 */
package com.selterex.data.serialization.adapter

import com.selterex.domain.model.league.CollegeDivision
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CollegeDivisionAdapter {
    @FromJson
    fun fromJson(value: String?): CollegeDivision? {
        // Returns the first constant whose key equals the input, so an unknown or null key falls
        // through to null.
        CollegeDivision.values().forEach {
            if (it.key == value) return it
        }

        return null
    }

    @ToJson
    fun toJson(result: CollegeDivision?): String? {
        return result?.key
    }
}
