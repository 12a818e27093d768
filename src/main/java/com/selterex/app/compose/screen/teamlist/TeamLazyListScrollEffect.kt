package com.selterex.app.compose.screen.teamlist

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Scrolls the list back to the first item after a short delay.
internal class TeamLazyListScrollEffect(
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Waits 100 ms before checking the position so newly laid-out items are seen; a list already
     * at the top is left untouched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        if (listState.firstVisibleItemIndex != 0) {
            listState.scrollToItem(0)
        }
    }
}
