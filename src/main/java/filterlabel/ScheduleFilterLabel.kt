/*
 * Builds the schedule filter's text from the selected flags and ids. Each conference, division and
 * team is looked up in its repository, and its name is formatted by league.
 */
package filterlabel

import analytics.events.Event
import app.data.DivisionRepository
import app.scoreboard.model.toTeamDisplayOptions
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import appinfo.AppInfoImpl
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.isBaseball
import com.selterex.domain.model.app.isCollege
import com.selterex.domain.model.app.isNBA
import com.selterex.domain.model.app.isNHL
import com.selterex.domain.model.league.filterLabel
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import repository.ConferenceRepository
import repository.TeamRepository

/**
 * The label of the schedule filters in use (the widget's title after the date). Its body is the one of
 * `app.schedule.ScheduleFilterLabels.filterLabel`, an R8-merged holder that stays out of the build.
 */
object ScheduleFilterLabel {
    /**
     * The labels in this order: polls ("Tournament" or "Top 25"), college divisions, favorites,
     * conferences, divisions, teams; joined with ", ". Ids that no longer resolve are dropped.
     */
    suspend fun build(
        appInfo: Event,
        filters: ScheduleFilters,
        teamRepository: TeamRepository,
        conferenceRepository: ConferenceRepository,
        divisionRepository: DivisionRepository,
        strings: DateLabelFormatter,
        appConfig: AppConfig,
        tournament: Boolean,
    ): String {
        // The cast requires the Event to be the app-info implementation; any other Event throws
        // ClassCastException.
        val app = (appInfo as AppInfoImpl).app
        val labels = ArrayList<String>()
        if (filters.polls) {
            // The tournament flag alone picks which poll label is used, whatever the league.
            labels.add(strings.getString(if (tournament) R.string.filter_tournament else R.string.filter_top_25))
        }
        // College divisions carry their own labels, so they need no repository lookup.
        labels.addAll(filters.collegeDivisions.map { it.filterLabel })
        if (filters.teamFavorites) {
            labels.add(strings.getString(R.string.favorites))
        }
        labels.addAll(
            filters.conferences.mapNotNull { id ->
                val conference = conferenceRepository.conference(id)
                // Conferences that no longer resolve are skipped. Apps other than NHL and NBA use
                // the short name; those two use the full name.
                when {
                    conference == null -> null
                    !app.isNHL && !app.isNBA -> conference.shortName
                    // In NHL and NBA apps, a name from a non-baseball, non-college league gets a "
                    // Conference" suffix unless it already ends with one, so "Eastern" becomes
                    // "Eastern Conference".
                    !AppLeague.from(conference.leagueId).isBaseball && !AppLeague.from(conference.leagueId).isCollege &&
                        !conference.name.endsWith(" Conference") -> conference.name + " Conference"
                    else -> conference.name
                }
            }
        )
        labels.addAll(
            filters.divisions.mapNotNull { id ->
                val division = divisionRepository.division(id)
                when {
                    division == null -> null
                    AppLeague.from(division.leagueId).isBaseball -> division.shortName
                    // Cuts from the first " Division" onward, so "Atlantic Division" becomes
                    // "Atlantic"; baseball divisions already took their short name.
                    division.name.contains(" Division") -> division.name.substring(0, division.name.indexOf(" Division"))
                    else -> division.name
                }
            }
        )
        // Teams that are missing, or that yield no display name, drop out of the list.
        labels.addAll(
            filters.teams.mapNotNull { id -> teamRepository.team(id)?.toTeamDisplayOptions(appConfig)?.displayName(false) }
        )
        // With no filter set, the list is empty and the result is "".
        return labels.joinToString(", ")
    }
}
