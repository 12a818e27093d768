package b2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Minified holder of graphics helpers: RectangleShape and Color from a packed ARGB value. */
object n_2 {
    @JvmField
    val a_4: Shape = RectangleShape

    /** Color(argb). */
    @JvmStatic
    fun d(argb: Long): Color = Color(argb)
}
