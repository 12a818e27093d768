/*
 * Holds two kinds of helper. o draws a spacer of the given height in the caller's composer. a, b
 * and c each fold one field into a running hash as (accumulated + hash of value) times multiplier.
 * For example, accumulated 1, value 5 and multiplier 31 give (1 + 5) * 31 = 186, since an Int's
 * hash is itself.
 */
package v1

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Minified holder of the list's section gap: o is an empty space [height] high below a message. */
@Suppress("UNUSED_PARAMETER")
object n_2 {
    @JvmStatic
    fun o(modifier: Modifier, height: Float, composer: Composer, isNode: Boolean) {
        // height is taken as a count of dp, so 16f gives a 16 dp gap, added after the caller's
        // modifier.
        val content: @Composable () -> Unit = { Spacer(modifier.height(Dp(height))) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** One step of a data class's hashCode: the running hash plus [value]'s hash, times [multiplier]. */
    @JvmStatic
    fun a(value: Int, accumulated: Int, multiplier: Int): Int = (accumulated + Integer.hashCode(value)) * multiplier

    /** The same step for an object field, the running hash first: (accumulated + value.hashCode()) * multiplier. */
    @JvmStatic
    fun b(accumulated: Int, multiplier: Int, value: Any): Int = (accumulated + value.hashCode()) * multiplier

    /** The same step for a String field. */
    @JvmStatic
    fun c(accumulated: Int, multiplier: Int, value: String): Int = (accumulated + value.hashCode()) * multiplier
}
