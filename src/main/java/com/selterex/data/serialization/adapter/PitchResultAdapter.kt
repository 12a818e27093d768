/*
 * Maps PitchResult constants to and from their string key in JSON.
 */
package com.selterex.data.serialization.adapter

import com.selterex.domain.model.game.plays.baseball.PitchResult
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PitchResultAdapter {
    @FromJson
    fun fromJson(value: String?): PitchResult? {
        // Returns the first constant whose key equals the input, so an unknown or null key falls
        // through to null.
        PitchResult.values().forEach {
            if (it.key == value) return it
        }

        return null
    }

    @ToJson
    fun toJson(result: PitchResult?): String? {
        return result?.key
    }
}
