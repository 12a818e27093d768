package r2

import androidx.compose.ui.layout.Placeable

/** Placeable.PlacementScope's place. */
object z0 {
    /** placeable.place(x, y) in [scope]. */
    @JvmStatic
    fun g(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) {
        with(scope) { placeable.place(x, y) }
    }
}
