/*
 * Builds a strike zone view from an at-bat's pitches. The zone bounds are averaged over the
 * pitches that carry both bounds and converted from feet to inches. Each pitch with a known result
 * becomes a marker through pitchDetails, numbered by its position among all the pitches.
 */
package strikezone

import app.baseball2.StrikeZoneState
import app.theme.PitchBallColor
import app.theme.PitchInPlayColor
import app.theme.PitchPickoffColor
import app.theme.PitchStrikeColor
import app.theme.PitchUnknownColor
import com.selterex.domain.model.game.plays.baseball.BatSide
import com.selterex.domain.model.game.plays.baseball.Pitch
import com.selterex.domain.model.game.plays.baseball.PitchResult
import kotlin.math.roundToInt
import kotlinx.collections.immutable.toImmutableList
import app.baseball2.Pitch as PitchMarker

/**
 * The strike zone of an at-bat: its top and bottom (in inches, the average of the pitches' zone
 * bounds, given in feet) and the pitches as markers. Pitches of unknown result get no marker, but
 * the numbering counts them. Null without pitches or when no pitch carries both zone bounds.
 */
fun strikeZone(pitches: List<Pitch>?, side: BatSide?): StrikeZoneState? {
    if (pitches == null) return null
    val bounded = pitches.filter { it.strikeZoneTop != null && it.strikeZoneBottom != null }
    if (bounded.isEmpty()) return null
    // Tops of 3.4 and 3.6 ft average 3.5 ft, which gives 42 inches; a pitch missing either bound
    // counts toward neither average.
    val top = bounded.map { it.strikeZoneTop!! }.average().toFloat() * 12f
    val bottom = bounded.map { it.strikeZoneBottom!! }.average().toFloat() * 12f
    // index + 1 counts every pitch, so when the second pitch is Unknown the third is still
    // numbered 3.
    val markers = pitches.mapIndexedNotNull { index, pitch ->
        if (pitch.result == PitchResult.Unknown) null else pitchDetails(pitch, index + 1)
    }
    return StrikeZoneState(top, bottom, side, markers.toImmutableList())
}

/**
 * One pitch as shown: balls, strikes and balls in play carry their number (actions between
 * pitches and unknown results none), the colour of its result, its place in inches, its header,
 * its speed and kind ("95mph Slider") and the count after it, balls first ("2-1", empty unless both
 * are known).
 */
fun pitchDetails(pitch: Pitch, number: Int): PitchMarker {
    val result = pitch.result
    // An Action keeps its place in the numbering but shows no number.
    val shownNumber = when (result) {
        PitchResult.Ball, PitchResult.Strike, PitchResult.Foul, PitchResult.InPlay -> number
        PitchResult.Action, PitchResult.Unknown, null -> null
    }
    val color = when (result) {
        PitchResult.Ball -> PitchBallColor
        PitchResult.Strike, PitchResult.Foul -> PitchStrikeColor
        PitchResult.InPlay -> PitchInPlayColor
        PitchResult.Action -> PitchPickoffColor
        PitchResult.Unknown, null -> PitchUnknownColor
    }
    val mph = pitch.mph
    // An mph of 94.6 with the description "Slider" gives "95mph Slider".
    val description = if (mph != null) "${mph.roundToInt()}mph ${pitch.description ?: ""}" else pitch.description ?: ""
    // Balls 2 and strikes 1 give "2-1".
    val count = if (pitch.balls != null && pitch.strikes != null) "${pitch.balls}-${pitch.strikes}" else ""
    // x and z are scaled from feet to inches, and a null coordinate stays null.
    return PitchMarker(shownNumber, color, pitch.x?.times(12f), pitch.z?.times(12f), pitch.header ?: "", description, count)
}
