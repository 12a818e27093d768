package ui.material

import kotlin.math.abs

/**
 * Holds the positional information of a component. The key can be any type that can be matched
 * with a geometrical position, see [positionOf].
 */
class MapDraggableAnchors<T>(private val anchors: Map<T, Float>) {
    /** Gets the closest anchor to [position]. */
    fun closestAnchor(position: Float): T? =
        anchors.minByOrNull { anchor -> abs(position - anchor.value) }?.key

    /**
     * Returns the closest anchor in a particular direction. The direction being UP if [searchUpwards]
     * is true or DOWN otherwise.
     */
    fun closestAnchorInDirection(position: Float, searchUpwards: Boolean): T? {
        // If every anchor lies behind, all distances are infinite and the first anchor is still
        // returned; null comes only from an empty map.
        return anchors
            .minByOrNull {
                // Upwards means larger values. Example: position 10 with anchors 4 and 15 gives -6
                // and 5 upwards, so 15 wins.
                val distance = if (searchUpwards) it.value - position else position - it.value
                // Anchors behind the search direction count as infinitely far away
                if (distance < 0f) Float.POSITIVE_INFINITY else distance
            }
            ?.key
    }

    /** Gets the position associated with the given [key], or NaN if there is none. */
    fun positionOf(key: T): Float = anchors[key] ?: Float.NaN

    /** The min anchor position or NaN if there aren't any anchors. */
    fun minAnchorPosition(): Float = anchors.values.minOrNull() ?: Float.NaN

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false
        return anchors == other.anchors
    }

    /**
     * Equality rests only on the map contents, so the hash comes from the map alone to stay
     * consistent.
     */
    override fun hashCode(): Int = anchors.hashCode() * 31

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
