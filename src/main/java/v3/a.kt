/*
 * Reads string resources in a composer the caller passes: j and k both run stringResource through
 * inComposer, which calls the composable body with that composer and changed flags 0. k spreads
 * formatArgs into the format placeholders in order.
 */
package v3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** Minified holder of StringResources_androidKt; callers pass the Composer explicitly. */
@Suppress("UNCHECKED_CAST")
object a {
    private fun <T> inComposer(composer: Composer, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T).invoke(composer, 0)

    /** stringResource(id). */
    @JvmStatic
    fun j(id: Int, composer: Composer): String = inComposer(composer) { stringResource(id) }

    /** stringResource(id, *formatArgs). */
    @JvmStatic
    fun k(id: Int, formatArgs: Array<Any>, composer: Composer): String =
        inComposer(composer) { stringResource(id, *formatArgs) }
}
