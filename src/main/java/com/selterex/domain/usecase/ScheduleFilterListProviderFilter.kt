/*
 * Narrows the schedule filter lists to the entries that match a search string and publishes the
 * result through filterState. A blank search restores the full lists and sets hasAnyMatches to
 * false. Otherwise every available and selected list is filtered with the same lowercased text.
 */
package com.selterex.domain.usecase

suspend fun ScheduleFilterListProvider.filter(search: String) {
  if (search.isBlank()) {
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
    return
  }

  // The term is lowercased once here, and the matchesConference, matchesDivision and matchesTeam
  // calls all receive this form; for example, "Lakers" becomes "lakers".
  val lower = search.lowercase()

  // filterTo copies the matches into new HashSets, so the provider's lists stay whole for a later
  // blank search, but the sorted order from initialize is not kept.
  val matchedConferences = conferences.filterTo(HashSet()) { matchesConference(it, lower) }
  val matchedDivisions = divisions.filterTo(HashSet()) { matchesDivision(it, lower) }
  val matchedTeams = teams.filterTo(HashSet()) { matchesTeam(it, lower) }

  val matchedSelectedConferences = filteredConferences.filterTo(HashSet()) { matchesConference(it, lower) }
  val matchedSelectedDivisions = filteredDivisions.filterTo(HashSet()) { matchesDivision(it, lower) }
  val matchedSelectedTeams = filteredTeams.filterTo(HashSet()) { matchesTeam(it, lower) }

  // hasAnyMatches is true for any non-blank search, even when every filtered set comes out empty.
  filterState.value =
    ScheduleFilterSections(
      availableConferences = matchedConferences,
      availableDivisions = matchedDivisions,
      availableTeams = matchedTeams,
      selectedConferences = matchedSelectedConferences,
      selectedDivisions = matchedSelectedDivisions,
      selectedTeams = matchedSelectedTeams,
      hasAnyMatches = true,
    )
}
