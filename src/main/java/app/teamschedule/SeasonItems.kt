/*
 * Two schedule row kinds: season-phase headings keyed by their id, and the current-week label.
 */
package app.teamschedule

/** A season phase's heading in the football team schedule (preseason, regular season, postseason). */
data class Header2(
    val id: String,
    val label: String,
) : ListItem {
    override val key: String get() = id
}

/** The name of the team's current week, placed after the last game before it. */
data class WeekLabel(
    val label: String,
) : ListItem {
    /**
     * The fixed key means a list can hold at most one WeekLabel, since lazy-list keys must be
     * unique.
     */
    override val key: String get() = "week-label"
}
