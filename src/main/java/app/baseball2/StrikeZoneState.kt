package app.baseball2

import kotlinx.collections.immutable.ImmutableList

/**
 * Zone bounds plus the pitches, which are held in an immutable list.
 */
data class StrikeZoneState(
    val top: Float,
    val bottom: Float,
    val batSide: BatSide?,
    val pitches: ImmutableList<Pitch>,
)
