/*
 * Gathers the strike zone's top and bottom, batter side and its pitches.
 */
package app.baseball2

import kotlinx.collections.immutable.ImmutableList
import com.selterex.domain.model.game.plays.baseball.BatSide

data class StrikeZoneState(
    val top: Float,
    val bottom: Float,
    val batSide: BatSide?,
    val pitches: ImmutableList<Pitch>,
)
