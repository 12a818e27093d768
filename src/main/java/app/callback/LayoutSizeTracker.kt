package app.callback

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp

/** When enabled, records the node's left offset, width and height, converted to dp by dividing by [sp]. */
class LayoutSizeTracker(
    val enabled: Boolean,
    val sp: Float,
    val offsetXSp: MutableState<Dp>,
    val widthSp: MutableState<Dp>,
    val heightSp: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // Bounds are computed on every call, even when disabled; only the three state writes
        // depend on enabled.
        val bounds = r2.h1_2.e(layoutCoordinates)
        if (enabled) {
            offsetXSp.value = Dp(bounds.left / sp)
            // Width and height come from edge differences, so a 300px-wide node with sp 2.5 gives
            // 120.
            widthSp.value = Dp((bounds.right - bounds.left) / sp)
            heightSp.value = Dp((bounds.bottom - bounds.top) / sp)
        }
    }
}
