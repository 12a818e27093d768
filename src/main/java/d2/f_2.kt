package d2

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** The draw styles: [b] Fill. */
object f_2 {
    @JvmField
    val b: DrawStyle = Fill
}
