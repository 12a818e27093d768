/*
 * Maps PlayerStatus constants to and from their string key in JSON.
 */
package com.selterex.data.serialization.adapter

import com.selterex.domain.model.player.PlayerStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PlayerStatusAdapter {
    @FromJson
    fun fromJson(value: String?): PlayerStatus? {
        // find gives the first constant with a matching key, or null when none matches.
        return PlayerStatus.values().find { it.key == value }
    }

    @ToJson
    fun toJson(status: PlayerStatus?): String? {
        return status?.key
    }
}
