/*
 * Calls rememberSaveable from code that holds a Composer by hand, by wrapping the call in a
 * composable lambda and invoking that lambda with the composer.
 */
package r1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

/** Minified holder of compose-runtime-saveable's rememberSaveable, with the composer passed by hand. */
object k {
    /** rememberSaveable(*inputs, saver = saver, init = init); `changed`/`defaults` are the call's flags. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(inputs: Array<*>, saver: Saver<*, *>, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any {
        // Casts the untyped arguments to what rememberSaveable takes; the inputs act as keys, so a
        // changed input discards the saved value and runs init again.
        val body: @Composable () -> Any = {
            rememberSaveable(*(inputs as Array<Any?>), saver = saver as Saver<Any, out Any>, init = init as () -> Any)
        }
        // The lambda is invoked as a function of the composer and an int of changed flags, and it
        // is given 0 for those flags.
        return (body as (Composer, Int) -> Any).invoke(composer, 0)
    }
}
