/*
 * Holds one schedule filter selection as a serializable value: sets of conference, division and
 * team ids, two flags, and college divisions encoded through CollegeDivisionSerializer.
 * Single-letter serial names keep the encoded form short.
 */
package com.selterex.domain.model.schedule.filter

import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.league.CollegeDivisionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleFilters(
    @SerialName("c") val conferences: Set<Int>,
    @SerialName("d") val divisions: Set<Int>,
    @SerialName("t") val teams: Set<Int>,
    @SerialName("f") val teamFavorites: Boolean,
    @SerialName("p") val polls: Boolean,
    @SerialName("e") val collegeDivisions: Set<@Serializable(with = CollegeDivisionSerializer::class) CollegeDivision>,
) {
    companion object {
        /**
         * Every set is empty and both flags are false, so isEmpty() returns true for this value.
         */
        val Empty = ScheduleFilters(
            conferences = setOf(),
            divisions = setOf(),
            teams = setOf(),
            teamFavorites = false,
            polls = false,
            collegeDivisions = setOf(),
        )
    }
}
