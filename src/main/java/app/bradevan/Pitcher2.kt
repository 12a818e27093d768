/*
 * Holds one pitcher's display data: name, jersey, pitching hand, headshot, player link and an
 * optional immutable list of stats.
 */
package app.bradevan

import kotlinx.collections.immutable.ImmutableList
import app.scoreboard.model.HandInfo
import app.scoreboard.model.PlayerScreenLink

data class Pitcher2(
    val name: String,
    val jersey: String?,
    val pitchingHand: HandInfo?,
    val headshotUrl: String?,
    val playerLink: PlayerScreenLink?,
    val stats: ImmutableList<Stat>?
) {
    /**
     * Prints under the label Pitcher, not Pitcher2.
     */
    override fun toString(): String =
        "Pitcher(name=$name, jersey=$jersey, pitchingHand=$pitchingHand, headshotUrl=$headshotUrl, " +
            "playerLink=$playerLink, stats=$stats)"
}
