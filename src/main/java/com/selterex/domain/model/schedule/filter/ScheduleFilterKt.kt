/*
 * Checks whether a ScheduleFilters selection is empty or narrows to exactly one team, and maps
 * each ScheduleFilter variant to a label equal to its serial tag.
 */
package com.selterex.domain.model.schedule.filter

val ScheduleFilters.filterIsOnlyForSingleTeam: Int?
    get() {
        // Any other selection, such as teams [7] with polls set, yields null.
        if (
            teams.size == 1 &&
            conferences.isEmpty() &&
            divisions.isEmpty() &&
            collegeDivisions.isEmpty() &&
            !teamFavorites &&
            !polls
        ) {
            return teams.first()
        }
        return null
    }

val ScheduleFilter.trackValue: String
    get() {
        // The when is exhaustive over the sealed type, so adding a variant breaks compilation
        // until it is mapped here.
        return when (this) {
            is ScheduleFilter.Conference -> "conference"
            is ScheduleFilter.Division -> "division"
            is ScheduleFilter.Team -> "team"
            is ScheduleFilter.CollegeDivision -> "collegeDivision"
            is ScheduleFilter.Poll -> "rankings"
            is ScheduleFilter.TeamFavorites -> "favorites"
        }
    }

fun ScheduleFilters.isEmpty(): Boolean {
    return conferences.isEmpty()
            && divisions.isEmpty()
            && teams.isEmpty()
            && collegeDivisions.isEmpty()
            && !teamFavorites
            && !polls
}
