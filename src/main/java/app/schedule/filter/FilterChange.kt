/*
 * Defines the toggles a filter row can carry: a team, conference, division or college division,
 * each identified by an Int, plus the single favourites and polls toggles.
 */
package app.schedule.filter

/**
 * The change a filter row stands for; tapping the row toggles it in the schedule filters.
 */
sealed interface FilterChange

data class TeamFilterChange(val teamId: Int) : FilterChange

data class ConferenceFilterChange(val conference: Int) : FilterChange

data class DivisionFilterChange(val division: Int) : FilterChange

/** index is the position in CollegeDivision.entries. */
data class CollegeDivisionFilterChange(val index: Int) : FilterChange

/**
 * A data object, since this toggle carries no value.
 */
data object FavoritesFilterChange : FilterChange

data object PollsFilterChange : FilterChange
