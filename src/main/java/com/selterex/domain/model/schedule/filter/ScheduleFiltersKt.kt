/*
 * Classifies a ScheduleFilters selection by which of its fields are set.
 */
@file:JvmName("ScheduleFiltersKt")

package com.selterex.domain.model.schedule.filter

/**
 * Returns the sole team id when exactly one team is chosen and every other field is unset, so
 * teams={7} gives 7; any other selection gives null.
 */
val ScheduleFilters.filterIsOnlyForSingleTeam: Int? get() = if (
    teams.count() == 1 &&
    conferences.isEmpty() &&
    divisions.isEmpty() &&
    collegeDivisions.isEmpty() &&
    !teamFavorites &&
    !polls
) {
    teams.first()
} else {
    null
}

fun ScheduleFilters.isEmpty(): Boolean = (
    conferences.isEmpty() &&
    divisions.isEmpty() &&
    teams.isEmpty() &&
    collegeDivisions.isEmpty() &&
    !teamFavorites &&
    !polls
)
