/*
 * When the state's scrollToTopToken is true and f_2.B0 on the list state with index 0 returns
 * true, calls LazyListState.g with index 0.
 */
package com.selterex.app.compose.screen.game.plays

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.f_2
import kotlinx.coroutines.CoroutineScope

private class ScrollToTopEffect(
    private val state: BradeVanListState,
    private val lazyListState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.scrollToTopToken && f_2.B0(lazyListState, 0)) {
            LazyListState.g(lazyListState, 0)
        }
    }
}
