package wl

/** The team list's state (its items `a`: app/teamlist/TeamListStateItems.kt). */
typealias d_2 = app.teamlist.TeamListState
