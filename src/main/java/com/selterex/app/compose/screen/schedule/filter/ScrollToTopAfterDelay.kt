/*
 * Waits 100 ms, then jumps the list to its first item unless it is already there.
 */
package com.selterex.app.compose.screen.schedule.filter

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

private suspend fun ScrollToTopAfterDelay(
    listState: LazyListState,
) {
    delay(100)
    if (listState.firstVisibleItemIndex != 0) {
        // scrollToItem jumps there without animation.
        listState.scrollToItem(0)
    }
}
