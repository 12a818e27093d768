package app.ads.layout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import app.scoreboard.model.OffsetDp
import app.functions2.j1_2
import app.functions2.l2_2
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.collections.immutable.ImmutableList
import w.n1_2

/**
 * A header item followed by one item per entry.
 */
fun LazyListScope.entryItems(entries: ImmutableList<ListEntry>, itemWidth: Float) {
    item { EntryHeader() }
    // Each entry gets its own item so the list can lay the entries out lazily one at a time.
    for (entry in entries) {
        item { EntryRow(entry, itemWidth) }
    }
}

/**
 * Reports an anchor point in dp: the horizontal center of the node shifted left by 22,
 * and its top edge shifted down by 4.
 */
fun anchorReporter(density: Float, onAnchor: (OffsetDp) -> Unit): (LayoutCoordinates) -> Unit =
    { coordinates ->
        val position = coordinates.positionInWindow()
        onAnchor(
            OffsetDp(
                (((position.x + coordinates.size.width / 2) / density).roundToInt() - 22).toFloat(),
                ((position.y / density).roundToInt() + 4).toFloat()
            )
        )
    }

/**
 * Records the start time on the first frame, then advances the play time by the elapsed
 * time, scaled by [durationScale] unless it is zero.
 */
fun n1_2.advanceFrame(frameTimeNanos: Long, durationScale: Float) {
    if (!g()) {
        val startTime = this.g
        // Long.MIN_VALUE marks a start time not yet recorded, so the first frame becomes the
        // start.
        if ((s1.k.t(startTime.b, startTime) as l2_2).c == Long.MIN_VALUE) {
            startTime.k(frameTimeNanos)
            (this.a_4.a_4 as j1_2).setValue(true)
        }
        var playTime = frameTimeNanos - (s1.k.t(startTime.b, startTime) as l2_2).c
        if (durationScale != 0f) {
            // A scale of 0.5 turns 10 ms of frame time into 20 ms of play time. Zero is left
            // unscaled because dividing by it is not possible.
            playTime = (playTime.toDouble() / durationScale).roundToLong()
        }
        n(playTime)
        // The second argument is true only when the scale is zero.
        h(playTime, durationScale == 0f)
    }
}
