/*
 * Maps InjuryPractice constants to and from their string key in JSON.
 */
package com.selterex.data.serialization.adapter

import com.selterex.domain.model.player.InjuryPractice
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class InjuryPracticeAdapter {
    @FromJson
    fun fromJson(value: String?): InjuryPractice? {
        // Returns the first constant whose key equals the input, so an unknown or null key falls
        // through to null.
        InjuryPractice.values().forEach {
            if (it.key == value) return it
        }

        return null
    }

    @ToJson
    fun toJson(result: InjuryPractice?): String? {
        return result?.key
    }
}
