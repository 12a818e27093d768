/*
 * Runs a Material3 circular progress indicator on a composer that is passed in, taking its colours
 * as packed longs. The gap size, the stroke cap and the change flags are accepted but not used.
 */
package ui.compose

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Minified holder of the progress indicator called with an explicit composer (packed colours). */
@Suppress("UNUSED_PARAMETER")
object y0_2 {
    /** CircularProgressIndicator(modifier, color, strokeWidth); a packed trackColor of 0L is none. */
    @JvmStatic
    fun a(strokeWidth: Float, gapSize: Float, strokeCap: Int, changed: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier) {
        // A trackColor of 0L is drawn transparent, and strokeWidth is read as dp.
        val content: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier, color = Color(color.toULong()), strokeWidth = Dp(strokeWidth),
                trackColor = if (trackColor == 0L) Color.Transparent else Color(trackColor.toULong()),
            )
        }
        // Runs the lambda on the given composer with 0 as its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
