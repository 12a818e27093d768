/*
 * Holds one batter's display data, with two batting-side fields and an optional immutable list of
 * stats.
 */
package app.bradevan

import kotlinx.collections.immutable.ImmutableList
import app.scoreboard.model.HandInfo
import app.scoreboard.model.PlayerScreenLink

data class Batter2(
    val name: String,
    val jersey: String?,
    val position: String?,
    val battingSide: HandInfo?,
    val battingSideNow: HandInfo?,
    val headshotUrl: String?,
    val playerLink: PlayerScreenLink?,
    val stats: ImmutableList<Stat>?
) {
    /**
     * Replaces the generated string so that the output is labelled Batter, not Batter2, and lists
     * every field in constructor order.
     */
    override fun toString(): String =
        "Batter(name=$name, jersey=$jersey, position=$position, battingSide=$battingSide, " +
            "battingSideNow=$battingSideNow, headshotUrl=$headshotUrl, playerLink=$playerLink, stats=$stats)"
}
