/*
 * Builds one SQL query from the schedule filters and returns matching games in start order. Each
 * active filter adds a condition on the joined team, or on its conference. These conditions are
 * combined with OR. An optional date or week condition is placed ahead of them, and the filter
 * group is ANDed to it. For example, teams {1,2}, conferences {5} and a date give "WHERE
 * start_time_str >= ? AND start_time_str < ? AND (team.id IN (1,2) OR team.conference_id IN (5))".
 * Only the date or week values are bound as arguments.
 */
package com.selterex.domain.model.game

import com.selterex.domain.ext.localDateToDbString
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import java.time.LocalDate
import kotlinx.coroutines.withContext

internal suspend fun GameDao.gamesForFilters(
    filters: ScheduleFilters,
    favoriteTeamIds: Set<Int>,
    rankedTeamIds: List<Int>?,
    date: LocalDate?,
    weekId: String?,
): List<Game> = withContext(dispatcher) {
    var args: Array<String> = emptyArray()
    val query = buildString {
        val startTime = "start_time_str"
        // A game matches on either its home or its away team, so both teams can join. DISTINCT
        // keeps such a game from appearing twice.
        append(
            "SELECT DISTINCT game.* FROM game JOIN team ON game.home_id = team.id OR game.away_id = team.id"
        )

        // The conference table is joined only when college-division conditions will reference it.
        if (filters.collegeDivisions.isNotEmpty()) {
            append(" JOIN conference ON team.conference_id = conference.id")
        }

        // Despite its name, this list holds SQL condition fragments that are ORed together later,
        // not bind arguments.
        val argsList = ArrayList<String>()

        if (filters.teams.isNotEmpty()) {
            val arg = filters.teams.joinToString(prefix = "team.id IN (", separator = ",", postfix = ")")
            argsList.add(arg)
        }

        // Favorite team IDs are passed in separately, because the filters only carry a flag for
        // this condition.
        if (filters.teamFavorites) {
            val arg = favoriteTeamIds.joinToString(prefix = "team.id IN (", separator = ",", postfix = ")")
            argsList.add(arg)
        }

        if (filters.conferences.isNotEmpty()) {
            val arg = filters.conferences.joinToString(prefix = "team.conference_id IN (", separator = ",", postfix = ")")
            argsList.add(arg)
        }

        if (filters.divisions.isNotEmpty()) {
            val arg = filters.divisions.joinToString(prefix = "team.division_id IN (", separator = ",", postfix = ")")
            argsList.add(arg)
        }

        // The polls filter adds nothing when the ranked list is null or empty.
        if (filters.polls && !rankedTeamIds.isNullOrEmpty()) {
            val arg = rankedTeamIds.joinToString(prefix = "team.id IN (", separator = ",", postfix = ")")
            argsList.add(arg)
        }

        // Each college division becomes its own condition, so several divisions are ORed together
        // like the other filters.
        if (filters.collegeDivisions.isNotEmpty()) {
            filters.collegeDivisions.forEach { division ->
                val arg = "conference.college_division = '${division.key}'"
                argsList.add(arg)
            }
        }

        if (date != null) {
            // Here the day window excludes the next day's string, unlike gamesForDate, which
            // includes it.
            append(" WHERE $startTime >= ? AND $startTime < ?")
            val tomorrow = date.plusDays(1)
            args = arrayOf(date.localDateToDbString(), tomorrow.localDateToDbString())
        }
        if (weekId != null) {
            append(" WHERE week_id = ?")
            args = arrayOf(weekId)
        }
        // The filter group is appended with AND after a date or week condition, and otherwise
        // opens the WHERE itself.
        if (argsList.isNotEmpty()) {
            val keyword = if (date == null && weekId == null) "WHERE" else "AND"
            append(" $keyword (${argsList.joinToString(" OR ")})")
        }
        // ORDER BY always comes last, after the optional WHERE clause and the filter group.
        append(" ORDER BY $startTime ASC")
    }

    // args stays empty when neither a date nor a week is given, matching a query with no
    // placeholders.
    val cursor = dbHelper
        .readableDatabase
        .rawQuery(query, args)
    gamesFrom(cursor)
}
