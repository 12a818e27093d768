package com.selterex.app.compose.screen.schedule

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

/** Scrolls the list to the saved index after a short delay. */
internal suspend fun scrollToSavedIndexEffect(
    state: ScheduleListState,
    lazyListState: LazyListState,
) {
  // A null saved index means there is no restore target, so nothing scrolls.
  val savedIndex = state.savedIndex ?: return
  // Waits 150 ms, presumably so the list can lay out its items first.
  delay(150L)
  // Skips the jump when needsScrollTo reports no move is needed.
  if (needsScrollTo(lazyListState, savedIndex)) {
    lazyListState.scrollToItem(savedIndex)
  }
}
