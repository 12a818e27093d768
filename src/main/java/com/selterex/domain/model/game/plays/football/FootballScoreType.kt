/*
 * Lists the football scoring kinds, encoded through FootballScoreTypeSerializer rather than the
 * default enum serializer.
 */
package com.selterex.domain.model.game.plays.football

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(FootballScoreTypeSerializer::class)
enum class FootballScoreType {
    @SerialName("TD")
    Touchdown,
    @SerialName("FG")
    FieldGoal,
    @SerialName("SFTY")
    Safety,
    @SerialName("XP")
    ExtraPoint,
    @SerialName("2PT")
    TwoPointConversion,
    /**
     * Unknown is the only entry with no serial name.
     */
    Unknown,
}
