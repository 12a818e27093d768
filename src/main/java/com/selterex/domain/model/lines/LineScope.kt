/*
 * Defines which part of a game a line covers, with each constant given a short wire code through
 * @SerialName and handled by LineScopeSerializer.
 */
package com.selterex.domain.model.lines

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = LineScopeSerializer::class)
enum class LineScope {
    @SerialName("fg") FullGame,
    @SerialName("h1") FirstHalf,
    @SerialName("h2") SecondHalf,
    @SerialName("p1") FirstPeriod,
    @SerialName("p2") SecondPeriod,
    @SerialName("p3") ThirdPeriod,
    @SerialName("p4") FourthPeriod,
    @SerialName("f1") FirstInning,
    @SerialName("f3") FirstThreeInnings,
    @SerialName("f5") FirstFiveInnings,
    @SerialName("f7") FirstSevenInnings,
    Unknown;
}
