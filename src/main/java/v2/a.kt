/*
 * Runs painterResource in a composer the caller passes: inComposer calls the composable body
 * through its two-argument function form with that composer and changed flags 0, and returns the
 * body's result.
 */
package v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Minified holder of PainterResources_androidKt; callers pass the Composer explicitly. */
@Suppress("UNCHECKED_CAST")
object a {
    private fun <T> inComposer(composer: Composer, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T).invoke(composer, 0)

    /** painterResource(id). */
    @JvmStatic
    fun g(id: Int, composer: Composer): Painter = inComposer(composer) { painterResource(id) }
}
