package l0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** Minified holder of RoundedCornerShapeKt. */
object e_2 {
    /** RoundedCornerShape(size.dp). */
    @JvmStatic
    fun b(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
}
