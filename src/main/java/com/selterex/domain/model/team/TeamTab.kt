/*
 * Lists the tabs a team screen can have, from Schedule to Standings. Moving an entry moves its
 * tab.
 */
package com.selterex.domain.model.team

/**
 * The tabs of the team screen, in the order the team screen shows them when all are visible
 * (VisibleTabsSupplier picks the ones a league has). Route.Screen.Team carries one.
 */
enum class TeamTab {
    Schedule,
    Roster,
    News,
    Stats,
    PlayerStats,
    Standings,
}
