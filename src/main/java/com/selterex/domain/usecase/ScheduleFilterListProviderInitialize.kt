/*
 * Fills a ScheduleFilterListProvider with conferences, divisions and teams, then publishes them
 * through filterState. Each item goes into a selected list when its id is in the cached filters
 * and into an available list otherwise. The name functions passed in are stored on the provider
 * and also set the sort order. College mode keeps only the conferences listed in the current
 * settings, loads no divisions and uses college teams, while pro mode keeps every conference and
 * division and uses pro teams. filter reads the lists that this function fills.
 */
package com.selterex.domain.usecase

import com.selterex.data.repository.ConferenceDataRepository
import com.selterex.data.repository.DivisionDataRepository
import com.selterex.data.repository.ScheduleFilterRepositoryImpl
import com.selterex.domain.model.league.Conference
import com.selterex.domain.model.league.Division
import com.selterex.domain.model.team.Team

suspend fun ScheduleFilterListProvider.initialize(
  teamName: (Team) -> String,
  conferenceName: (Conference) -> String,
  divisionName: (Division) -> String,
  isCollege: Boolean,
) {
  // These are stored for later use; the sorts below call the parameters directly.
  this.teamName = teamName
  this.conferenceName = conferenceName
  this.divisionName = divisionName

  // Both casts require the concrete repository classes, and any other implementation throws
  // ClassCastException here.
  val filterRepo = filterRepository as ScheduleFilterRepositoryImpl
  val cachedFilters = filterRepo.filters

  val allConferences = (conferenceRepository as ConferenceDataRepository).conferences

  allConferences
    .filter { conf ->
      if (isCollege) {
        // Settings are read once per conference inside the lambda, and a null list lets no
        // conference pass in college mode.
        val filterConferences = settingsProvider.currentSettings().gameListFilterConferences ?: emptyList()
        conf.id in filterConferences
      } else {
        true
      }
    }.sortedBy { conferenceName(it) }
    .forEach { conference ->
      if (conference.id in cachedFilters.conferences) {
        filteredConferences += conference
      } else {
        conferences += conference
      }
    }

  // Divisions load only in pro mode, so in college mode both division lists stay as they were.
  if (!isCollege) {
    val allDivisions = (divisionRepository as DivisionDataRepository).divisions

    allDivisions
      .sortedBy { divisionName(it) }
      .forEach { division ->
        if (division.id in cachedFilters.divisions) {
          filteredDivisions += division
        } else {
          divisions += division
        }
      }
  }

  val allTeams = if (isCollege) teamProvider.collegeTeams() else teamProvider.proTeams()

  // Team names are ordered by the provider's own name comparison
  val nameComparator = Comparator<String> { first, second -> compareNames(first, second) }

  // Each team lands in exactly one of filteredTeams or teams, decided by matching its id against
  // the cached filter set.
  allTeams
    .sortedWith(compareBy(nameComparator) { teamName(it) })
    .forEach { team ->
      if (team.id in cachedFilters.teams) {
        filteredTeams += team
      } else {
        teams += team
      }
    }

  // hasAnyMatches starts false, the same value that filter sets for a blank search.
  filterState.value =
    ScheduleFilterSections(
      availableConferences = conferences,
      availableDivisions = divisions,
      availableTeams = teams,
      selectedConferences = filteredConferences,
      selectedDivisions = filteredDivisions,
      selectedTeams = filteredTeams,
      hasAnyMatches = false,
    )
}
