package b2

import androidx.compose.ui.graphics.Shadow

/** Shadow's constants: [d] None. */
object j0_2 {
    @JvmField
    val d: Shadow = Shadow.None
}
