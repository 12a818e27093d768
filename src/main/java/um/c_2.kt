/*
 * Collects a StateFlow as lifecycle-aware Compose state from code that holds a composer directly.
 */
package um

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/** Minified holder of lifecycle-runtime-compose's FlowExtKt. */
@Suppress("UNCHECKED_CAST")
object c_2 {
    /** collectAsStateWithLifecycle() of a StateFlow, with the composer passed explicitly. */
    @JvmStatic
    fun <T> c(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> {
        var state: State<T>? = null
        // The lambda runs synchronously on the composer, so state is already set when the function
        // returns; the !! relies on that.
        val content: @Composable () -> Unit = { state = flow.collectAsStateWithLifecycle() }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return state!!
    }
}
