package app.schedule.filter2

/**
 * A row of the draft filter sheet (DraftFilterState.items): the team list's row, app.schedule.filter.TeamRow,
 * which TeamListViewModel builds (loadTeamItems). One class under the two names the files use.
 */
typealias FilterStateItem = app.schedule.filter.TeamRow
