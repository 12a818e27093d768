/*
 * Gathers the pitcher, the batter and the on-deck batter, with the strike-zone state, into one
 * timeline item.
 */
package app.bradevan

import app.baseball2.StrikeZoneState

data class PlateInfo(
    override val key: String = "plate",
    val pitcher: Pitcher2?,
    val batter: Batter2?,
    val onDeck: Batter2?,
    val showHeadshots: Boolean,
    val strikeZoneState: StrikeZoneState?
) : TimelineItem
