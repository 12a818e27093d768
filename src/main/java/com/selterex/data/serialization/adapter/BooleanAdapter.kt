/*
 * Reads loosely typed boolean values from JSON and writes booleans back unchanged.
 */
package com.selterex.data.serialization.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BooleanAdapter {
    @FromJson
    fun fromJson(value: Any?): Boolean? {
        // Numbers are truncated to Int first, so 1.9 gives true and 2 gives false; unmatched
        // strings give false and any other type gives null.
        return when (value) {
            is Number -> value.toInt() == 1
            is String -> value == "1" || value == "true" || value == "t"
            else -> null
        }
    }

    @ToJson
    fun toJson(value: Boolean?): Boolean? {
        return value
    }
}
