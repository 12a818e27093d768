/*
 * Runs rememberLazyListState inside a composable lambda against the given composer and returns the
 * state that the lambda stored.
 */
package g0

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Minified holder of LazyListStateKt. */
object d0_2 {
    /** rememberLazyListState(firstVisibleItemIndex), with the composer passed explicitly. */
    @JvmStatic
    fun a(firstVisibleItemIndex: Int, composer: Composer, changed: Int): LazyListState {
        // Invoking the lambda runs it at once, so state is set before the !! reads it.
        var state: LazyListState? = null
        val content: @Composable () -> Unit = { state = rememberLazyListState(firstVisibleItemIndex) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return state!!
    }
}
