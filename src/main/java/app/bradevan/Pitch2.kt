/*
 * Wraps a baseball pitch as a timeline item under a key.
 */
package app.bradevan

import app.baseball2.Pitch as PitchData

data class Pitch2(
    override val key: String,
    val pitch: PitchData
) : TimelineItem {
    override fun toString(): String = "Pitch(key=$key, pitch=$pitch)"
}
