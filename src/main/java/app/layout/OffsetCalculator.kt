/*
 * Holds one cached float offset that is filled in one of two ways, chosen by the constructor. With
 * a delta consumer, invoke adds each consumed delta to offset. With a line layout, computeOffset
 * keeps the last horizontal position, keyed by lastIndex, so repeating the same query skips the
 * layout call.
 */
package app.layout

import textlayout.LayoutLines
import textlayout.LineLayout

// Backed either by a delta consumer (accumulating deltas) or by a line layout (caching horizontal positions).
class OffsetCalculator {

    @JvmField
    var offset: Float = 0f

    @JvmField
    var lastIndex: Int

    @JvmField
    val offsetMap: Any

    constructor(lastIndex: Int, offsetMap: DeltaConsumer) {
        this.lastIndex = lastIndex
        this.offsetMap = offsetMap
    }

    constructor(textLayoutResult: LineLayout) {
        this.offsetMap = textLayoutResult
        lastIndex = -1
    }

    fun computeOffset(
        i: Int,
        truncation: Boolean,
        updateCache: Boolean,
        isVertical: Boolean
    ): Float {
        val result = offsetMap as LineLayout
        val isAtBoundary = truncation && result.layout.let { layout ->
            val lineIndex = LayoutLines.lineForOffset(layout, i, truncation)
            layout.getLineStart(lineIndex) == i || result.getLineEnd(lineIndex) == i
        }
        // Packs the index and two flags into one key, 4*i plus 0..3 for direction and boundary.
        // For example, i=5, not vertical and at a boundary gives 22.
        val newLastIndex = 4 * i + (
                if (isVertical) {
                    if (isAtBoundary) 0 else 1
                } else {
                    if (isAtBoundary) 2 else 3
                })
        if (lastIndex != newLastIndex) {
            val offset2 = if (isVertical) result.getPrimaryHorizontal(i, truncation) else result.getSecondaryHorizontal(i, truncation)
            // Without updateCache the fresh value is returned, while the cached value and its key
            // stay unchanged.
            if (updateCache) {
                lastIndex = newLastIndex
                offset = offset2
            }
            return offset2
        }
        return offset
    }

    /**
     * Needs the delta-consumer constructor, and the numeric result is added to offset.
     */
    suspend fun invoke(f: Float) {
        val delta = (offsetMap as DeltaConsumer).invoke(f)
        offset += (delta as Number).toFloat()
    }
}
