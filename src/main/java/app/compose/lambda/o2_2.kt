/*
 * Another name for ScrollScope, with a as a shorthand for its scrollBy.
 */
package app.compose.lambda

import androidx.compose.foundation.gestures.ScrollScope

typealias o2_2 = ScrollScope

/** scrollBy(pixels): the distance consumed. */
fun ScrollScope.a(pixels: Float): Float = scrollBy(pixels)
