/*
 * Picks whether the roster tab shows a plain roster or a depth chart.
 */
package app.scores.team


/** What the team's roster tab lists: the roster, or the depth chart (college apps). */
enum class RosterMode {
    Roster,
    DepthChart,
}
