/*
 * Maps InjuryStatus constants to and from their string key in JSON.
 */
package com.selterex.data.serialization.adapter

import com.selterex.domain.model.player.InjuryStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class InjuryStatusAdapter {
    @FromJson
    fun fromJson(value: String?): InjuryStatus? {
        // Returns the first constant whose key equals the input, so an unknown or null key falls
        // through to null.
        InjuryStatus.values().forEach {
            if (it.key == value) return it
        }

        return null
    }

    @ToJson
    fun toJson(result: InjuryStatus?): String? {
        return result?.key
    }
}
