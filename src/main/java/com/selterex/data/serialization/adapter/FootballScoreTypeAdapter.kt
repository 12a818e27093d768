/*
 * Writes FootballScoreType as its serverValue string and reads it back through
 * FootballScoreType.from.
 */
package com.selterex.data.serialization.adapter

import com.selterex.domain.model.game.plays.football.FootballScoreType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class FootballScoreTypeAdapter {
    @FromJson
    fun fromJson(value: String?): FootballScoreType? {
        return FootballScoreType.from(value)
    }

    @ToJson
    fun toJson(scoreType: FootballScoreType?): String? {
        // A null score type is written as a JSON null.
        return scoreType?.serverValue
    }
}
