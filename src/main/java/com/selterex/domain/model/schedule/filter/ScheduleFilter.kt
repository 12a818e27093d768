/*
 * Models one schedule filter as a closed set of serializable variants, each tagged with its
 * SerialName so kotlinx.serialization can encode and decode the polymorphic type.
 */
package com.selterex.domain.model.schedule.filter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface ScheduleFilter {

    @Serializable
    @SerialName("conference")
    data class Conference(
        val conferenceId: Int
    ) : ScheduleFilter

    @Serializable
    @SerialName("division")
    data class Division(
        val divisionId: Int
    ) : ScheduleFilter

    @Serializable
    @SerialName("team")
    data class Team(
        val teamId: Int
    ) : ScheduleFilter

    /**
     * The property type is fully qualified because inside this interface the simple name resolves
     * to this nested class.
     */
    @Serializable
    @SerialName("collegeDivision")
    data class CollegeDivision(
        val collegeDivision: com.selterex.domain.model.league.CollegeDivision
    ) : ScheduleFilter

    /**
     * Its serial tag is "rankings".
     */
    @Serializable
    @SerialName("rankings")
    data object Poll : ScheduleFilter

    @Serializable
    @SerialName("favorites")
    data object TeamFavorites : ScheduleFilter
}
