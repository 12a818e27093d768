@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package a0

import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset

/**
 * Foundation's content-in-view (bring into view) node as its scroll animation reads it: [I] the
 * reverse-direction flag, [H] the scrolling logic.
 */
class l_2(
    @JvmField var I: Boolean,
    @JvmField val H: ScrollingLogic,
)

/** logic.reverseIfNeeded(offset), packed. */
fun ScrollingLogic.e(offset: Long): Long = packOffset(unpackOffset(offset).reverseIfNeeded())

/** logic.toOffset(delta), packed. */
fun ScrollingLogic.h(delta: Float): Long = packOffset(delta.toOffset())

/** logic.toFloat(offset). */
fun ScrollingLogic.g(offset: Long): Float = unpackOffset(offset).toFloat()

/** An Offset packed in a Long: x float bits high, y low. */
fun packOffset(offset: Offset): Long =
    (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL)

/** The Offset of a packed Long. */
fun unpackOffset(packed: Long): Offset = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
