/*
 * Scrolls the schedule list to the index held in the UI state, and does nothing when that index is
 * null.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * firstScroll is a shared mutable ref, so the first-scroll state survives between calls.
 */
internal suspend fun scrollToScheduleIndex(
    state: TeamScheduleUiState,
    lazyListState: LazyListState,
    firstScroll: Ref.BooleanRef
) {
    state.scrollIndex?.let { scrollIndex ->
        // The first scroll jumps straight to the item, later ones animate after a short delay
        if (firstScroll.element && scrollIndex > 0) {
            if (lazyListState.canScrollTo(scrollIndex)) {
                lazyListState.scrollToItem(scrollIndex)
            }

            // Cleared even when the scroll was skipped.
            firstScroll.element = false
        } else {
            delay(150)

            if (lazyListState.canScrollTo(scrollIndex)) {
                lazyListState.animateScrollToItem(scrollIndex)
            }
        }
    }
}
