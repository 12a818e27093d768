/*
 * Forwards divider calls that take the composer and a packed colour as plain arguments. The
 * horizontal one goes straight to another holder; the vertical one wraps the material call in a
 * composable lambda that runs against the given composer.
 */
package f1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Minified holder of material3's dividers; callers pass the Composer explicitly and colors packed as Long. */
object e_2 {
    /** HorizontalDivider(modifier, thickness, color): the same call as androidx.compose.material3.d_2.b. */
    @JvmStatic
    fun c(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) =
        androidx.compose.material3.d_2.b(modifier, thickness, color, composer, changed, mask)

    /** VerticalDivider(modifier, thickness, color), colour packed. */
    @JvmStatic
    fun l(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) {
        // The Long holds the colour's packed bits, so it is read as a ULong for Color, and the
        // thickness is wrapped as Dp.
        val content: @Composable () -> Unit = { VerticalDivider(modifier, Dp(thickness), Color(color.toULong())) }
        // Invoking the lambda as a two-argument function runs it in the caller's composer, with
        // changed flags 0.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
