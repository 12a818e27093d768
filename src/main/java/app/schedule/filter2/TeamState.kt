package app.schedule.filter2

/**
 * The team list sheet's state: one row per team (loadTeamItems), and whether the rows show logos
 * (AppConfig.teamListSettings), as the draft and schedule filter sheets hold it. The view model names it
 * TeamState, the draft filter's screen DraftFilterState: one class (DraftFilterState.kt).
 */
typealias TeamState = DraftFilterState
