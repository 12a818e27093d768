package f1

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Minified holder of material3's dividers; callers pass the Composer explicitly and colors packed as Long. */
@Suppress("UNCHECKED_CAST")
object e_2 {
    private fun inComposer(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** HorizontalDivider(modifier, thickness, color); the mask marks defaulted modifier (1), thickness (2) and color (4). */
    @JvmStatic
    fun c(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) {
        inComposer(composer) {
            HorizontalDivider(
                if (mask and 1 != 0 || modifier == null) Modifier else modifier,
                if (mask and 2 != 0) DividerDefaults.Thickness else Dp(thickness),
                if (mask and 4 != 0) DividerDefaults.color else Color(color.toULong())
            )
        }
    }
}
